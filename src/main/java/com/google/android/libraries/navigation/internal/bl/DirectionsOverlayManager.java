package com.google.android.libraries.navigation.internal.bl;

import android.content.Context;

import androidx.tracing.Trace;

import com.google.android.libraries.navigation.environment.cv;
import com.google.android.libraries.navigation.internal.aat.bo;
import com.google.android.libraries.navigation.internal.aat.cb;
import com.google.android.libraries.navigation.internal.acv.bm;
import com.google.android.libraries.navigation.internal.aeh.do_;
import com.google.android.libraries.navigation.internal.aeh.el;
import com.google.android.libraries.navigation.internal.aeh.gi;
import com.google.android.libraries.navigation.internal.aeh.hu;
import com.google.android.libraries.navigation.internal.aeh.ia;
import com.google.android.libraries.navigation.internal.aeh.ih;
import com.google.android.libraries.navigation.internal.aeh.ij;
import com.google.android.libraries.navigation.internal.aeh.im;
import com.google.android.libraries.navigation.internal.aeh.in;
import com.google.android.libraries.navigation.internal.aeh.jj;
import com.google.android.libraries.navigation.internal.aeh.kg;
import com.google.android.libraries.navigation.internal.aeh.kh;
import com.google.android.libraries.navigation.internal.aeh.kj;
import com.google.android.libraries.navigation.internal.afb.bb;
import com.google.android.libraries.navigation.internal.afb.bi;
import com.google.android.libraries.navigation.internal.afb.by;
import com.google.android.libraries.navigation.internal.agb.pz;
import com.google.android.libraries.navigation.internal.bo.bg;
import com.google.android.libraries.navigation.internal.bo.bh;
import com.google.android.libraries.navigation.internal.bo.bk;
import com.google.android.libraries.navigation.internal.bo.bq;
import com.google.android.libraries.navigation.internal.bo.bt;
import com.google.android.libraries.navigation.internal.bo.cf;
import com.google.android.libraries.navigation.internal.bo.ck;
import com.google.android.libraries.navigation.internal.cj.bd;
import com.google.android.libraries.navigation.internal.cj.be;
import com.google.android.libraries.navigation.internal.cj.bf;
import com.google.android.libraries.navigation.internal.cj.bx;
import com.google.android.libraries.navigation.internal.cj.bz;
import com.google.android.libraries.navigation.internal.cj.cg;
import com.google.android.libraries.navigation.internal.jy.af;
import com.google.android.libraries.navigation.internal.ob.k;
import com.google.android.libraries.navigation.internal.pr.fl;
import com.google.android.libraries.navigation.internal.rz.f;
import com.google.android.libraries.navigation.internal.zo.br;
import com.google.android.libraries.navigation.internal.zq.de;
import com.google.android.libraries.navigation.internal.zq.eq;
import com.google.android.libraries.navigation.internal.zq.ev;
import com.google.android.libraries.navigation.internal.zq.fd;
import com.google.android.libraries.navigation.internal.zq.fy;
import com.google.android.libraries.navigation.internal.zq.gs;
import com.google.android.libraries.navigation.internal.zq.hx;
import com.google.android.libraries.navigation.internal.zq.lv;
import com.google.android.libraries.navigation.internal.zq.ma;
import com.google.android.libraries.navigation.internal.zs.j;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collection;
import java.util.Collections;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Objects;
import java.util.Optional;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.Executor;
import java.util.concurrent.Future;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.atomic.AtomicBoolean;

/**
 * Builds and maintains the directions overlay for one route at a time. It covers the route
 * polylines of each step, decoration and accessibility data for the decoration renderer, and
 * updates from camera position, navigation mode and line attribute callbacks. overlayState is
 * guarded by overlayLock, and currentLines is read under linesLock in the callbacks.
 */
public class DirectionsOverlayManager implements com.google.android.libraries.navigation.internal.rz.c,
        com.google.android.libraries.navigation.internal.rz.r, com.google.android.libraries.navigation.internal.cm.r,
        com.google.android.libraries.navigation.internal.ru.d, com.google.android.libraries.navigation.internal.ru.c {
    public static final int INITIAL_VALUE = 0;
    private static final j LOGGER = j.e("com.google.android.libraries.navigation.internal.bl.am");
    private static final fy ACTIVE_EXPERIMENT_STATES = fy.q(bm.ENABLED, bm.COUNTERFACTUAL);
    public bk routeState;
    public Boolean visibilityOverride;
    public com.google.android.libraries.navigation.internal.cz.s mapView;
    public com.google.android.libraries.navigation.internal.bp.a routeAdapter;
    /**
     * Last full decoration batch from l(), null until the first one arrives.
     */
    public com.google.android.libraries.navigation.internal.acx.l lastDecorationUpdate;
    /**
     * Points left along the line, written in i() under linesLock.
     */
    public int remainingPointCount;
    public ak currentLines;
    public ak pendingLines;
    public final List mapObjects = new ArrayList<>();
    public final List secondaryLines = new ArrayList<>();
    public final List overlayWrappers = new ArrayList<>();
    public com.google.android.libraries.navigation.internal.sl.a sessionTag;
    /**
     * Attributes keyed by line key, replaced whole in j().
     */
    public Map lineAttributes;
    private com.google.android.libraries.navigation.internal.zo.an decorationRenderer;
    public final Map routeLines;
    public final ConcurrentHashMap lineCache;
    /**
     * Cleared by stop(), and only one stop() call proceeds while it is set.
     */
    public final AtomicBoolean started;
    public final Object overlayLock;
    public final an overlayState;
    private final an pendingOverlayState;
    public final com.google.android.libraries.navigation.internal.nu.t preferenceListener;
    public final Object linesLock;
    public volatile boolean released;
    public com.google.android.libraries.navigation.internal.rz.p navigationMode;
    public final com.google.android.libraries.navigation.internal.ni.a configStore;
    public final com.google.android.libraries.navigation.internal.bm.d lineStyleProvider;
    public final com.google.android.libraries.navigation.internal.ch.a routeFeatures;
    public final com.google.android.libraries.navigation.internal.pl.s renderContext;
    public final f modeController;
    public final com.google.android.libraries.navigation.internal.hs.e routeRegistry;
    public final Executor executor;
    public final bo scheduler;
    public final com.google.android.libraries.navigation.internal.hp.ag wrappedScheduler;
    public final k navigationSession;
    public final com.google.android.libraries.navigation.internal.oq.b engineFactory;
    public final com.google.android.libraries.navigation.internal.qn.w routeSource;
    public final com.google.android.libraries.navigation.internal.cp.f tileStore;
    public final com.google.android.libraries.navigation.internal.s.b resourceProvider;
    public final Context context;
    public final com.google.android.libraries.navigation.internal.ut.h viewport;
    public final com.google.android.libraries.navigation.internal.age.a lineStyleFactory;
    private final com.google.android.libraries.navigation.internal.cj.aq lineFactories;
    public final cg routeRenderer;
    public final af routeTheme;
    public final com.google.android.libraries.navigation.internal.jy.t routeEventBus;
    public final com.google.android.libraries.navigation.internal.eb.b preferenceStore;
    private final com.google.android.libraries.navigation.internal.os.d cameraSource;
    public final com.google.android.libraries.navigation.internal.hf.r routeModel;
    public final com.google.android.libraries.navigation.internal.age.a markerStyleFactory;
    public final com.google.android.libraries.navigation.internal.mj.a selectionModel;
    public final com.google.android.libraries.navigation.internal.fu.d navigationConfig;
    public final com.google.android.libraries.navigation.internal.iv.f renderOptions;
    public final com.google.android.libraries.navigation.internal.rz.q modeListener;
    public final cv featureFlags;
    private final com.google.android.libraries.navigation.internal.be.d featureConfig;
    public final com.google.android.libraries.navigation.internal.az.c lineStyles;
    public final com.google.android.libraries.navigation.internal.gx.c visibilityPolicy;
    public final ev segmentList;
    public final com.google.android.libraries.navigation.internal.dv.n policyProvider;
    public final com.google.android.libraries.navigation.internal.cm.m overlayOptions;
    public final com.google.android.libraries.navigation.internal.or.i renderEngine;
    public final com.google.android.libraries.geo.navcore.decoration.impl.b decorationManager;
    public final com.google.android.libraries.navigation.internal.ru.a lifecycleRegistry;
    private final com.google.android.libraries.navigation.internal.zo.an pendingOverlay;
    public final br trafficSource;
    public final boolean useLegacyStyle;
    public final boolean followsGuidanceMode;
    private final com.google.android.libraries.navigation.internal.oh.b renderHost;
    public final com.google.android.libraries.navigation.internal.age.a dashStyleFactory;
    public final com.google.android.libraries.navigation.internal.age.a arrowStyleFactory;
    public final com.google.android.libraries.navigation.internal.age.a labelStyleFactory;
    public final com.google.android.libraries.navigation.internal.age.a outlineStyleFactory;
    public final com.google.android.libraries.navigation.internal.az.a labelStyles;

    public DirectionsOverlayManager(com.google.android.libraries.navigation.internal.ni.a configStore,
            com.google.android.libraries.navigation.internal.bm.d lineStyleProvider,
            com.google.android.libraries.navigation.internal.ch.a routeFeatures,
            com.google.android.libraries.navigation.internal.pl.s renderContext, f modeController,
            com.google.android.libraries.navigation.internal.hs.e routeRegistry, Executor executor, bo scheduler,
            k navigationSession, com.google.android.libraries.navigation.internal.oq.b engineFactory,
            com.google.android.libraries.navigation.internal.qn.w routeSource,
            com.google.android.libraries.navigation.internal.cp.f tileStore,
            com.google.android.libraries.navigation.internal.s.b resourceProvider, Context context,
            com.google.android.libraries.navigation.internal.ut.h viewport,
            com.google.android.libraries.navigation.internal.age.a lineStyleFactory,
            com.google.android.libraries.navigation.internal.cj.aq lineFactories, cg routeRenderer, af routeTheme,
            com.google.android.libraries.navigation.internal.jy.t routeEventBus,
            com.google.android.libraries.navigation.internal.eb.b preferenceStore,
            com.google.android.libraries.navigation.internal.age.a markerStyleFactory,
            com.google.android.libraries.navigation.internal.mj.a selectionModel,
            com.google.android.libraries.navigation.internal.fu.d navigationConfig,
            com.google.android.libraries.navigation.internal.hf.r routeModel,
            com.google.android.libraries.geo.navcore.decoration.impl.b decorationManager,
            com.google.android.libraries.navigation.internal.ru.a lifecycleRegistry,
            com.google.android.libraries.navigation.internal.zo.an pendingOverlay,
            com.google.android.libraries.navigation.internal.iv.f renderOptions,
            com.google.android.libraries.navigation.internal.rz.q modeListener, cv featureFlags,
            com.google.android.libraries.navigation.internal.be.d featureConfig,
            com.google.android.libraries.navigation.internal.az.c lineStyles,
            com.google.android.libraries.navigation.internal.gx.c visibilityPolicy, ev segmentList,
            com.google.android.libraries.navigation.internal.dv.n policyProvider,
            com.google.android.libraries.navigation.internal.cm.m overlayOptions,
            com.google.android.libraries.navigation.internal.oh.b renderHost,
            com.google.android.libraries.navigation.internal.age.a dashStyleFactory,
            com.google.android.libraries.navigation.internal.age.a outlineStyleFactory,
            com.google.android.libraries.navigation.internal.age.a arrowStyleFactory,
            com.google.android.libraries.navigation.internal.age.a labelStyleFactory,
            com.google.android.libraries.navigation.internal.az.a labelStyles, br trafficSource) {
        new ArrayList<>();
        this.sessionTag = com.google.android.libraries.navigation.internal.sl.a.a;
        this.lineAttributes = new HashMap<>();
        this.decorationRenderer = com.google.android.libraries.navigation.internal.zo.a.a;
        this.routeLines = new HashMap<>();
        this.lineCache = new ConcurrentHashMap<>();
        this.started = new AtomicBoolean(false);
        this.overlayLock = new Object();
        this.overlayState = new an();
        this.pendingOverlayState = new an();
        this.preferenceListener = new ab(this);
        this.linesLock = new Object();
        this.released = false;
        this.navigationMode = com.google.android.libraries.navigation.internal.rz.p.OFF;
        this.configStore = configStore;
        this.lineStyleProvider = lineStyleProvider;
        this.routeFeatures = routeFeatures;
        this.renderContext = renderContext;
        this.modeController = modeController;
        this.routeRegistry = routeRegistry;
        this.executor = executor;
        this.scheduler = scheduler;
        this.wrappedScheduler = new com.google.android.libraries.navigation.internal.hp.ag(scheduler);
        this.navigationSession = navigationSession;
        this.engineFactory = engineFactory;
        this.routeSource = routeSource;
        this.tileStore = tileStore;
        this.resourceProvider = resourceProvider;
        this.context = context;
        this.viewport = viewport;
        this.lineStyleFactory = lineStyleFactory;
        this.lineFactories = lineFactories;
        this.routeRenderer = routeRenderer;
        this.routeTheme = routeTheme;
        this.routeEventBus = routeEventBus;
        this.preferenceStore = preferenceStore;
        // The camera source and render engine come from engineFactory rather than from separate
        // arguments.
        this.cameraSource = engineFactory.h();
        this.routeModel = routeModel;
        this.markerStyleFactory = markerStyleFactory;
        this.selectionModel = selectionModel;
        this.navigationConfig = navigationConfig;
        this.renderOptions = renderOptions;
        this.modeListener = modeListener;
        this.featureFlags = featureFlags;
        this.featureConfig = featureConfig;
        this.lineStyles = lineStyles;
        this.visibilityPolicy = visibilityPolicy;
        this.segmentList = segmentList;
        this.policyProvider = policyProvider;
        this.overlayOptions = overlayOptions;
        this.renderEngine = engineFactory.g();
        this.decorationManager = decorationManager;
        this.lifecycleRegistry = lifecycleRegistry;
        this.pendingOverlay = pendingOverlay;
        this.trafficSource = trafficSource;
        navigationSession.k.i();
        this.useLegacyStyle = false;
        // Replaces the OFF default with the controller's current mode, so usesRouteAttributes is
        // right before the first h() call.
        this.navigationMode = modeController.b();
        ACTIVE_EXPERIMENT_STATES.contains(navigationConfig.j().a());
        this.followsGuidanceMode = navigationSession.k.i();
        this.renderHost = renderHost;
        this.dashStyleFactory = null;
        this.arrowStyleFactory = arrowStyleFactory;
        this.labelStyleFactory = labelStyleFactory;
        this.outlineStyleFactory = null;
        this.labelStyles = labelStyles;
    }

    /**
     * Returns the incidents to draw on step. Every step reads the details (u_3) of the route's
     * selected step, so the result is empty when route.k() is false or those details are null. For
     * the selected step, the g list is returned with police presence and mobile speed camera
     * reports removed unless the policy allows them. The i list follows when navConfig.C().b is
     * set. Any other step with p() == 0 gets nothing; otherwise the h list is filtered by s(step).
     */
    public static ev collectIncidents(bh route, bg step, com.google.android.libraries.navigation.internal.fu.d navConfig,
            com.google.android.libraries.navigation.internal.dv.n policyProvider) {
        if (!route.k()) {
            return lv.a;
        }
        bg selectedStep = route.f();
        ih incidents = selectedStep.u_3;
        if (incidents == null) {
            return lv.a;
        }
        // This compares by identity, so a step that is equal to the selected one but a distinct
        // object takes the filtered-h path.
        if (step == selectedStep) {
            eq incidentBuilder = new eq();
            for (el incident : (Iterable<el>) incidents.g) {
                // Unknown type codes decode to null and are treated as INCIDENT_OTHER, so the
                // policy check never drops them.
                do_ incidentType = do_.b(incident.u);
                if (incidentType == null) {
                    incidentType = do_.INCIDENT_OTHER;
                }
                boolean isEnforcement = incidentType == do_.INCIDENT_POLICE_PRESENCE;
                if (!isEnforcement) {
                    do_ incidentType2 = do_.b(incident.u);
                    if (incidentType2 == null) {
                        incidentType2 = do_.INCIDENT_OTHER;
                    }
                    isEnforcement = incidentType2 == do_.INCIDENT_MOBILE_SPEED_CAMERA;
                }
                // Police and speed camera reports are only kept when the policy allows them.
                if (isEnforcement && !policyProvider.c.a()) {
                    continue;
                }
                incidentBuilder.h(incident);
            }
            if (navConfig.C().b) {
                incidentBuilder.j(incidents.i);
            }
            return incidentBuilder.g();
        }
        if (step.p() == 0) {
            return lv.a;
        }
        return de.d(incidents.h).c(new s(step)).f();
    }

    /**
     * Null when no route is shown.
     */
    private final com.google.android.libraries.navigation.internal.aeo.al currentTravelMode() {
        com.google.android.libraries.navigation.internal.bs.h route = currentDirections();
        if (route != null) {
            return ((com.google.android.libraries.navigation.internal.bs.b) route).a.c();
        }
        return null;
    }

    /**
     * Stops the inner renderer if present, detaches it, and unregisters it from renderHost. The
     * decorationRenderer field is left as it is, and createOverlayInternal resets it afterwards.
     */
    private final void releaseDecorationRenderer() {
        if (this.decorationRenderer.g()) {
            com.google.android.libraries.navigation.internal.ck.aj renderer = ((com.google.android.libraries.navigation.internal.cn.f) this.decorationRenderer.c()).b_5;
            if (renderer != null) {
                renderer.e();
            }
            ((com.google.android.libraries.navigation.internal.cn.f) this.decorationRenderer.c()).a = null;
            this.renderHost.b((com.google.android.libraries.navigation.internal.pf.e) this.decorationRenderer.c());
        }
    }

    /**
     * Schedules task u for future after timeoutS seconds. The multiply is done in long, so 30 s
     * becomes 30000 ms and large values cannot overflow int.
     */
    private final void scheduleTimeout(Future future, String requester, int timeoutS) {
        u timeoutTask = new u(future, requester, timeoutS);
        TimeUnit milliseconds = TimeUnit.MILLISECONDS;
        this.scheduler.schedule(timeoutTask, timeoutS * 1000L, milliseconds);
    }

    /**
     * Pushes decoration state for the current route to the walk navigation renderer. It does
     * nothing when there is no cm.w renderer, no route, or no travel mode. stepOverlays supplies
     * the segment styles of each step, and segmentDecorations supplies the relevance state of each
     * style tag.
     */
    private final void updateDecorations(List stepOverlays, List segmentDecorations) {
        com.google.android.libraries.navigation.internal.cm.w walkNavRenderer = (com.google.android.libraries.navigation.internal.cm.w) this.decorationRenderer.f();
        if (walkNavRenderer != null) {
            com.google.android.libraries.navigation.internal.bs.h route = currentDirections();
            if (route != null) {
                com.google.android.libraries.navigation.internal.bs.b directionsState = (com.google.android.libraries.navigation.internal.bs.b) route;
                if (directionsState.a.c() != null) {
                    float zoom = this.cameraSource.a().c();
                    walkNavRenderer.a(this);
                    com.google.android.libraries.navigation.internal.oh.b renderHost = this.renderHost;
                    com.google.android.libraries.navigation.internal.oh.d hostImpl = (com.google.android.libraries.navigation.internal.oh.d) renderHost;
                    // Depending on hostImpl.e(), the renderer is either queued on the host's list
                    // under the host's monitor or passed straight to hostImpl.a.
                    if (hostImpl.e()) {
                        synchronized (renderHost) {
                            ((com.google.android.libraries.navigation.internal.oh.d) renderHost).b.add(walkNavRenderer);
                        }
                    } else {
                        ((com.google.android.libraries.navigation.internal.wf.b) hostImpl.a).a.i(walkNavRenderer);
                    }
                    com.google.android.libraries.navigation.internal.cm.g builder = new com.google.android.libraries.navigation.internal.cm.g();
                    builder.c(lv.a);
                    builder.a(lv.a);
                    builder.b(lv.a);
                    builder.d(-1);
                    builder.e = null;
                    builder.f = null;
                    bh route2 = directionsState.a;
                    eq stepStyles = new eq();
                    for (bg step : (Iterable<bg>) route2) {
                        long stepId = step.Y;
                        eq segmentStyles = new eq();
                        List segmentAppearance = lv.a;
                        Iterator it = stepOverlays.iterator();
                        while (it.hasNext()) {
                            com.google.android.libraries.navigation.internal.acy.j accessibilityData = (com.google.android.libraries.navigation.internal.acy.j) it.next();
                            // Only the first overlay entry whose step id matches is used, and a
                            // step with none gets no segment styles.
                            if (accessibilityData.c == stepId) {
                                segmentAppearance = ev.o(accessibilityData.e);
                                break;
                            }
                        }
                        int size = segmentAppearance.size();
                        for (int i = 0; i < size; i++) {
                            com.google.android.libraries.navigation.internal.acy.f segment = (com.google.android.libraries.navigation.internal.acy.f) segmentAppearance.get(i);
                            int segmentIndex = segment.c;
                            eq accessibilityStyles = new eq();
                            for (com.google.android.libraries.navigation.internal.acy.d accessibilityStyle : (Iterable<com.google.android.libraries.navigation.internal.acy.d>) segment.e) {
                                String styleTag = accessibilityStyle.e;
                                com.google.android.libraries.navigation.internal.acx.c relevantState = com.google.android.libraries.navigation.internal.acx.c.DECORATION_RELEVANCE_STATE_UNSPECIFIED;
                                Iterator decorations = segmentDecorations.iterator();
                                // The first decoration entry for this step and segment decides the relevance.
                                search:
                                while (decorations.hasNext()) {
                                    com.google.android.libraries.navigation.internal.acx.h decoration = (com.google.android.libraries.navigation.internal.acx.h) decorations.next();
                                    if (decoration.b != stepId) {
                                        continue;
                                    }
                                    Iterator segmentStates = decoration.c.iterator();
                                    while (segmentStates.hasNext()) {
                                        com.google.android.libraries.navigation.internal.acx.f segmentState = (com.google.android.libraries.navigation.internal.acx.f) segmentStates.next();
                                        if (segmentState.b_5 == segmentIndex) {
                                            com.google.android.libraries.navigation.internal.acx.c state = (com.google.android.libraries.navigation.internal.acx.c) Collections.unmodifiableMap(new by(segmentState.c_3,
                                                    com.google.android.libraries.navigation.internal.acx.f.d)).get(styleTag);
                                            // A matching segment without this tag still ends the
                                            // search. The state then stays UNSPECIFIED even if a
                                            // later decoration has the tag.
                                            if (state != null) {
                                                relevantState = state;
                                            }
                                            break search;
                                        }
                                    }
                                }
                                com.google.android.libraries.navigation.internal.cm.e styleBuilder = new com.google.android.libraries.navigation.internal.cm.e();
                                String str = accessibilityStyle.e;
                                Objects.requireNonNull(str);
                                styleBuilder.a = str;
                                // d is read as acy.c only when the oneof case c is 3; otherwise
                                // the default instance supplies b and c.
                                styleBuilder.b = (accessibilityStyle.c == 3 ? (com.google.android.libraries.navigation.internal.acy.c) accessibilityStyle.d
                                        : com.google.android.libraries.navigation.internal.acy.c.a).c;
                                styleBuilder.f |= 1;
                                styleBuilder.c = (accessibilityStyle.c == 3 ? (com.google.android.libraries.navigation.internal.acy.c) accessibilityStyle.d
                                        : com.google.android.libraries.navigation.internal.acy.c.a).d;
                                styleBuilder.f |= 2;
                                Objects.requireNonNull(relevantState);
                                styleBuilder.e = relevantState;
                                com.google.android.libraries.navigation.internal.abh.at optionalProperties = accessibilityStyle.f;
                                if (optionalProperties == null) {
                                    optionalProperties = com.google.android.libraries.navigation.internal.abh.at.a;
                                }
                                styleBuilder.d = optionalProperties;
                                // Both presence bits must be set (1 | 2 = 3), and the tag and
                                // relevance state must be present.
                                if (styleBuilder.f != 3 || styleBuilder.a == null || styleBuilder.e == null) {
                                    throw new IllegalStateException();
                                }
                                accessibilityStyles.h(new com.google.android.libraries.navigation.internal.cm.f(styleBuilder.a,
                                        styleBuilder.b, styleBuilder.c, styleBuilder.d, styleBuilder.e));
                            }
                            com.google.android.libraries.navigation.internal.cm.c segmentBuilder = new com.google.android.libraries.navigation.internal.cm.c();
                            segmentBuilder.a = segmentIndex;
                            segmentBuilder.c = 1;
                            ev styles = accessibilityStyles.g();
                            Objects.requireNonNull(styles);
                            segmentBuilder.b = styles;
                            if (segmentBuilder.c != 1 || segmentBuilder.b == null) {
                                throw new IllegalStateException();
                            }
                            segmentStyles.h(new com.google.android.libraries.navigation.internal.cm.d(segmentBuilder.a, segmentBuilder.b));
                        }
                        com.google.android.libraries.navigation.internal.cm.i stepBuilder = new com.google.android.libraries.navigation.internal.cm.i();
                        stepBuilder.a(false);
                        stepBuilder.b(lv.a);
                        stepBuilder.a = stepId;
                        stepBuilder.d |= 1;
                        // The selected flag compares by identity with the route's selected step.
                        stepBuilder.a(route2.f() == step);
                        stepBuilder.b(segmentStyles.g());
                        ev builtSegments;
                        if (stepBuilder.d != 3 || (builtSegments = stepBuilder.c) == null) {
                            throw new IllegalStateException();
                        }
                        stepStyles.h(new com.google.android.libraries.navigation.internal.cm.j(stepBuilder.a, stepBuilder.b, builtSegments));
                    }
                    builder.c(stepStyles.g());
                    builder.a(stepOverlays);
                    builder.b(segmentDecorations);
                    // The camera zoom is truncated, so 15.8 is sent as 15.
                    builder.d((int) zoom);
                    com.google.android.libraries.navigation.internal.bs.h route3 = currentDirections();
                    builder.e = route3 != null ? route3.S() : null;
                    com.google.android.libraries.navigation.internal.bs.h route4 = currentDirections();
                    builder.f = route4 != null ? (String) ((com.google.android.libraries.navigation.internal.bs.b) route4).B.f()
                            : null;
                    com.google.android.libraries.navigation.internal.bs.h route5 = currentDirections();
                    builder.g = route5 != null ? ((com.google.android.libraries.navigation.internal.bs.b) route5).a.f().O : null;
                    if (builder.h != 1 || builder.a == null || builder.b == null || builder.c == null) {
                        throw new IllegalStateException();
                    }
                    walkNavRenderer.b(new com.google.android.libraries.navigation.internal.cm.h(builder.a, builder.b, builder.c,
                            builder.d, builder.e, builder.f, builder.g));
                }
            }
        }
    }

    /**
     * Starts building one polyline for lineGeometry and returns a future of the rendered lines.
     * When the feature config's d flag is set, it returns at once without generating anything. The
     * generator future gets a 30 s timeout and the shown-or-cancelled future a 60 s one. The z
     * continuation runs once the generator result arrives.
     */
    private final com.google.android.libraries.navigation.internal.aat.bk createAndRenderLine(bd lineGeometry,
            com.google.android.libraries.navigation.internal.on.as overlayListener, boolean display,
            com.google.android.libraries.navigation.internal.bs.h route, bg step, Map appearance, int selectedLineLayer,
            com.google.android.libraries.navigation.internal.sl.a navSessionTag) {
        com.google.android.libraries.navigation.internal.be.b featureFlagProto = this.featureConfig.a().c;
        if ((featureFlagProto == null ? com.google.android.libraries.navigation.internal.be.b.a : featureFlagProto).d) {
            return com.google.android.libraries.navigation.internal.aat.ba.f();
        }
        com.google.android.libraries.navigation.internal.nx.d trace = com.google.android.libraries.navigation.internal.nx.e.b("DirectionsOverlayManager.createAndRenderLine()");
        com.google.android.libraries.navigation.internal.aat.bk linesFuture;
        try {
            com.google.android.libraries.navigation.internal.cj.aq lineFactory = this.lineFactories;
            com.google.android.libraries.navigation.internal.aeo.al routeType = lineGeometry.b;
            boolean alternate = lineGeometry.c;
            boolean dashed = lineGeometry.d;
            int ordinal = routeType.ordinal();
            // Picks the polyline generator for the travel mode of the line.
            Object disposable;
            if (ordinal == 0) {
                disposable = lineFactory.l.a();
            } else if (ordinal == 1) {
                // lineFactory.d switches this mode to the generator held in n.
                if (lineFactory.d) {
                    disposable = ((br) lineFactory.n.c()).a();
                } else {
                    disposable = lineFactory.k.a();
                }
            } else if (ordinal == 2) {
                // Alternate lines take precedence over dashed ones, and within each kind
                // lineFactory.b.c() chooses between two generators.
                disposable = alternate ? lineFactory.b.c() ? lineFactory.i.a() : lineFactory.g.a()
                        : dashed ? lineFactory.b.c() ? lineFactory.j_2.a() : lineFactory.h.a()
                        : lineFactory.b.c() ? lineFactory.f.a() : lineFactory.e.a();
            } else if (ordinal == 3) {
                disposable = lineFactory.m.a();
            } else if (ordinal == 5 || ordinal == 7 || ordinal == 9) {
                disposable = lineFactory.l.a();
            } else {
                disposable = lineFactory.k.a();
            }
            cb originalLineGeometryBox = new cb();
            com.google.android.libraries.navigation.internal.zl.c.d((com.google.android.libraries.navigation.internal.aat.bk) disposable,
                    new com.google.android.libraries.navigation.internal.cj.ao(lineFactory, originalLineGeometryBox),
                    com.google.android.libraries.navigation.internal.aat.ac.INSTANCE);
            scheduleTimeout(originalLineGeometryBox, "styledPolylineGenerator", 30);
            cb linesCreatedFuture = new cb();
            scheduleTimeout(linesCreatedFuture, "polylinesShownOrCanceled", 60);
            linesFuture = com.google.android.libraries.navigation.internal.zl.c.b(originalLineGeometryBox,
                    new z(this, lineGeometry, display, selectedLineLayer, step, overlayListener, route, navSessionTag,
                            appearance, linesCreatedFuture),
                    com.google.android.libraries.navigation.internal.aat.ac.INSTANCE);
        } catch (Throwable exception) {
            // The trace section is ended on failure too. An error from ending it is attached to
            // the original exception as suppressed rather than replacing it.
            if (trace != null) {
                try {
                    Trace.endSection();
                } catch (Throwable suppressed) {
                    exception.addSuppressed(suppressed);
                }
            }
            throw exception;
        }
        if (trace != null) {
            Trace.endSection();
        }
        return linesFuture;
    }

    /**
     * Returns the step's distance to the dynamic arrival point, truncated to int. It returns 0
     * when there is no route state, no map view, no d() on it, or no point found. The second
     * argument to step.x is e() * 100.0, so e() = 2.5 gives 250.0.
     */
    public final int dynamicArrivalDistance(bg step) {
        if (this.routeState != null) {
            com.google.android.libraries.navigation.internal.cz.s view = this.mapView;
            if (view != null && view.d() != null) {
                com.google.android.libraries.navigation.internal.of.x dynamicMapView = this.mapView.d().n();
                com.google.android.libraries.navigation.internal.of.ag dynamicArrivalPoint = step.x(dynamicMapView,
                        dynamicMapView.e() * 100.0);
                if (dynamicArrivalPoint != null) {
                    return (int) step.b(dynamicArrivalPoint);
                }
            }
        }
        return 0;
    }

    /**
     * Null until the first overlay is created. Each call takes overlayLock on its own, so
     * successive calls may return different routes.
     */
    public final com.google.android.libraries.navigation.internal.bs.h currentDirections() {
        synchronized (this.overlayLock) {
            return this.overlayState.a;
        }
    }

    /**
     * Builds line futures for every step of route that should be drawn, always including the
     * selected one. stepToSegmentToStyles maps a step id to a map from segment index to style
     * list. Each drawable step is turned into line geometries, with transit and bikesharing
     * handled in the second branch. Each geometry then becomes one or two rendered lines. The
     * result holds one future per created line and may be empty.
     */
    final List createClientLines(com.google.android.libraries.navigation.internal.bs.h route, Map stepToSegmentToStyles,
            com.google.android.libraries.navigation.internal.sl.a navSessionTag) {
        com.google.android.libraries.navigation.internal.nx.d trace = com.google.android.libraries.navigation.internal.nx.e.b("DirectionsOverlayManager.createClientLines()");
        List pendingLines;
        try {
            pendingLines = new ArrayList<>();
            bh finalLegs = ((com.google.android.libraries.navigation.internal.bs.b) route).a;
            for (int stepPos = 0; stepPos < finalLegs.d(); stepPos++) {
                boolean isSelected = stepPos == finalLegs.a();
                com.google.android.libraries.navigation.internal.be.b featureFlagValue = this.featureConfig.a().c;
                if (featureFlagValue == null) {
                    featureFlagValue = com.google.android.libraries.navigation.internal.be.b.a;
                }
                // Unselected routes are only drawn when alternates are shown and the flag does not suppress them.
                if ((!((com.google.android.libraries.navigation.internal.bs.b) route).c || featureFlagValue.c) && !isSelected) {
                    continue;
                }
                bg step = finalLegs.e(stepPos);
                ev incidents = collectIncidents(finalLegs, step, this.navigationConfig, this.policyProvider);
                bf additionalInfo = new bf(step, this.navigationConfig);
                additionalInfo.b_5 = incidents;
                additionalInfo.a = ((com.google.android.libraries.navigation.internal.bs.b) route).u;
                additionalInfo.h = this.followsGuidanceMode;
                additionalInfo.g = ((com.google.android.libraries.navigation.internal.bs.b) route).k;
                // Keys must be Long step ids. get(step.Y) boxes the long to Long, so a map keyed
                // by Integer never matches, and the step is drawn without extra styles.
                Map segmentToStyles = (Map) stepToSegmentToStyles.get(step.Y);
                if (segmentToStyles != null) {
                    for (Object item : segmentToStyles.entrySet()) {
                        Map.Entry segment = (Map.Entry) item;
                        int segmentNumber = (Integer) segment.getKey();
                        List styles = (List) segment.getValue();
                        additionalInfo.c.put(segmentNumber, styles);
                    }
                }
                bg lineStep = additionalInfo.e;
                if (lineStep.j_2 != com.google.android.libraries.navigation.internal.aeo.al.TRANSIT
                        && lineStep.j_2 != com.google.android.libraries.navigation.internal.aeo.al.BIKESHARING) {
                    ev incidentsContainedInWalkingStep;
                    ih stepDetails = lineStep.u_3;
                    if (stepDetails != null) {
                        in incidentInfo = stepDetails.j;
                        if (incidentInfo == null) {
                            incidentInfo = in.a;
                        }
                        incidentsContainedInWalkingStep = ev.o(incidentInfo.b);
                    } else {
                        incidentsContainedInWalkingStep = lv.a;
                    }
                    com.google.android.libraries.navigation.internal.bo.b stepLabels = lineStep.w;
                    ev labels;
                    if (stepLabels != null && additionalInfo.g) {
                        labels = ((com.google.android.libraries.navigation.internal.bo.g) stepLabels).b;
                    } else {
                        labels = lv.a;
                    }
                    if (lineStep.q() != null) {
                        List segmentCharacteristics = lineStep.O();
                        // Each leg of g_3 gets its own line. Walk legs are split by guidance
                        // presence below, and every other leg is drawn whole with its own style
                        // list.
                        com.google.android.libraries.navigation.internal.bo.av[] legs = lineStep.g_3.b;
                        int nextPointIndex = 0;
                        for (int legIndex = 0; legIndex < legs.length; legIndex++) {
                            com.google.android.libraries.navigation.internal.bo.av leg = legs[legIndex];
                            com.google.android.libraries.navigation.internal.aeo.al travelMode = lineStep.j_2;
                            // A leg's own travel mode overrides the step's when bit 1 of d().b is
                            // set. An unknown code falls back to DRIVE.
                            if (leg.f() && (leg.d().b & 1) != 0) {
                                travelMode = com.google.android.libraries.navigation.internal.aeo.al.b(leg.d().c);
                                if (travelMode == null) {
                                    travelMode = com.google.android.libraries.navigation.internal.aeo.al.DRIVE;
                                }
                            }
                            com.google.android.libraries.navigation.internal.of.ad walkWaypoint = ((com.google.android.libraries.navigation.internal.of.an) segmentCharacteristics.get(legIndex))
                                    .c();
                            boolean isFirstLeg = legIndex == 0;
                            boolean drawnInParts = false;
                            if (travelMode == com.google.android.libraries.navigation.internal.aeo.al.WALK) {
                                bq[] stepPoints = lineStep.l_2;
                                // This loop only checks whether any step point has guidance (D
                                // set). The body runs for the first such point and then breaks, so
                                // it runs at most once.
                                for (int k = 0; k < stepPoints.length; k++) {
                                    if (stepPoints[k].D == null) {
                                        continue;
                                    }
                                    bq[] legSteps;
                                    // The first leg uses ab(). A later leg copies the step points
                                    // between k() of the previous leg and k() of this leg when T()
                                    // holds for both; otherwise it gets none.
                                    if (legIndex == 0) {
                                        legSteps = lineStep.ab();
                                    } else {
                                        int previousLeg = legIndex - 1;
                                        if (previousLeg < legIndex && lineStep.T(previousLeg) && lineStep.T(legIndex)) {
                                            int firstStep = lineStep.k(previousLeg);
                                            int lastStep = lineStep.k(legIndex);
                                            legSteps = Arrays.copyOfRange(lineStep.l_2, firstStep, lastStep);
                                        } else {
                                            legSteps = new bq[0];
                                        }
                                    }
                                    List legPoints = walkWaypoint.q();
                                    if (lineStep.j_2 == com.google.android.libraries.navigation.internal.aeo.al.WALK
                                            && legSteps.length > 0) {
                                        // Splits the walk into parts where guidance presence changes.
                                        eq partFlags = new eq();
                                        eq partRanges = new eq();
                                        // Take guidance presence [yes, yes, no, no, no]. It
                                        // changes at 2, giving part (0, 2) with flag true and then
                                        // the tail part (2, 4) with flag false. Range ends are
                                        // indices into legSteps.
                                        boolean hasGuidance = legSteps[0].D != null;
                                        int lastChange = 0;
                                        int rangeStart = 0;
                                        for (int s = 1; s < legSteps.length; s++) {
                                            boolean stepHasGuidance = legSteps[s].D != null;
                                            if (hasGuidance != stepHasGuidance) {
                                                partFlags.h(hasGuidance);
                                                partRanges.h(new com.google.android.libraries.navigation.internal.zo.ao(Integer.valueOf(rangeStart),
                                                        Integer.valueOf(s)));
                                                lastChange = s;
                                                rangeStart = lastChange;
                                                hasGuidance = stepHasGuidance;
                                            }
                                        }
                                        int lastIndex = legSteps.length - 1;
                                        if (lastChange < lastIndex) {
                                            partFlags.h(hasGuidance);
                                            partRanges.h(new com.google.android.libraries.navigation.internal.zo.ao(Integer.valueOf(rangeStart),
                                                    Integer.valueOf(lastIndex)));
                                        }
                                        ev flagList = partFlags.g();
                                        ev rangeList = partRanges.g();
                                        List parts = new ArrayList<>();
                                        boolean partsValid = true;
                                        for (int r = 0; r < ((lv) rangeList).c; r++) {
                                            com.google.android.libraries.navigation.internal.zo.ao span = (com.google.android.libraries.navigation.internal.zo.ao) rangeList.get(r);
                                            // legSteps[].k indexes points along the whole step,
                                            // while legPoints belong to this leg alone, which
                                            // starts at the last point of the previous leg.
                                            // Suppose the previous leg ended at point 40. Then
                                            // nextPointIndex is 41 and the offset is 40, so step
                                            // index 52 becomes leg index 12. The first leg uses
                                            // offset 0.
                                            int offset = nextPointIndex == 0 ? 0 : nextPointIndex - 1;
                                            int from = legSteps[(Integer) span.a].k - offset;
                                            int to;
                                            if (r != ((lv) rangeList).c - 1) {
                                                to = legSteps[(Integer) span.b].k - offset;
                                            } else {
                                                // The last part always runs to the end of the leg's
                                                // points.
                                                to = legPoints.size() - 1;
                                            }
                                            if (from >= 0 && to < legPoints.size() && from <= to) {
                                                // subList's end is exclusive, so to is raised by one
                                                // to include the boundary point. Adjacent parts
                                                // share that point and join without a gap.
                                                to++;
                                                com.google.android.libraries.navigation.internal.cj.a partLine = bd.b(legPoints.subList(from, to),
                                                        com.google.android.libraries.navigation.internal.aeo.al.WALK);
                                                partLine.c(isFirstLeg);
                                                partLine.b = (Boolean) flagList.get(r);
                                                partLine.f |= 8;
                                                partLine.i(bf.b(lineStep));
                                                partLine.b(bf.a(parts.isEmpty() ? additionalInfo.i : parts));
                                                partLine.d();
                                                parts.add(partLine.a());
                                                continue;
                                            }
                                            // An inconsistent range falls back to the whole walk line.
                                            com.google.android.libraries.navigation.internal.cj.a wholeLine = bd.b(legPoints,
                                                    com.google.android.libraries.navigation.internal.aeo.al.WALK);
                                            wholeLine.c(isFirstLeg);
                                            wholeLine.i(bf.b(lineStep));
                                            wholeLine.b(bf.a(additionalInfo.i));
                                            wholeLine.d();
                                            // Parts already built for this leg are dropped, and
                                            // only the whole line is kept.
                                            additionalInfo.i.add(wholeLine.a());
                                            partsValid = false;
                                            break;
                                        }
                                        if (partsValid) {
                                            additionalInfo.i.addAll(parts);
                                        }
                                    }
                                    // Base for the next leg's offset: one past the last step point
                                    // of this leg.
                                    if (legSteps.length > 0) {
                                        nextPointIndex = legSteps[legSteps.length - 1].k + 1;
                                    }
                                    drawnInParts = true;
                                    break;
                                }
                            }
                            // Legs not split by guidance take their style list from the styles
                            // keyed by leg index, and a missing entry means no styles.
                            if (!drawnInParts) {
                                List segmentStyles = (List) additionalInfo.c.get(legIndex);
                                if (segmentStyles == null) {
                                    segmentStyles = lv.a;
                                }
                                if (lineStep.j_2.equals(com.google.android.libraries.navigation.internal.aeo.al.DRIVE)
                                        && legIndex == 0) {
                                    additionalInfo.f.f();
                                }
                                com.google.android.libraries.navigation.internal.cj.a walkingLineBox = bd.a(walkWaypoint, travelMode);
                                walkingLineBox.c(isFirstLeg);
                                walkingLineBox.h(bx.a(additionalInfo.b_5));
                                walkingLineBox.g(incidentsContainedInWalkingStep);
                                walkingLineBox.f(labels);
                                Objects.requireNonNull(segmentStyles);
                                walkingLineBox.e = segmentStyles;
                                walkingLineBox.f |= 0x400;
                                walkingLineBox.i(bf.b(lineStep));
                                walkingLineBox.b(bf.a(additionalInfo.i));
                                walkingLineBox.d();
                                additionalInfo.i.add(walkingLineBox.a());
                            }
                        }
                    } else {
                        com.google.android.libraries.navigation.internal.cj.a walkingLineBox = bd.a(lineStep.m, lineStep.j_2);
                        walkingLineBox.h(bx.a(additionalInfo.b_5));
                        walkingLineBox.g(incidentsContainedInWalkingStep);
                        walkingLineBox.f(labels);
                        walkingLineBox.i(bf.b(lineStep));
                        walkingLineBox.d();
                        additionalInfo.i.add(walkingLineBox.a());
                    }
                    // Adds walking connectors from the route to each waypoint.
                    cf subRouteWalkingWaypoints = lineStep.g_3;
                    bq[] allRouteWalkingPoints = lineStep.aa();
                    List pathPoints = lineStep.N();
                    if (!pathPoints.isEmpty()) {
                        // Each waypoint k gets one connector. Its start is the first path point
                        // for k == 0 and the last path point for the last waypoint. Otherwise it
                        // is the path point of walking point k - 1, and out-of-range indices skip
                        // that waypoint.
                        for (int k = 0; k < lineStep.m(); k++) {
                            com.google.android.libraries.navigation.internal.of.x segmentStart;
                            if (k == 0) {
                                segmentStart = (com.google.android.libraries.navigation.internal.of.x) pathPoints.get(0);
                            } else if (k == lineStep.m() - 1) {
                                segmentStart = (com.google.android.libraries.navigation.internal.of.x) gs.d(pathPoints);
                            } else {
                                int previous = k - 1;
                                if (previous >= allRouteWalkingPoints.length) {
                                    continue;
                                }
                                if (allRouteWalkingPoints[previous].k >= pathPoints.size()) {
                                    continue;
                                }
                                segmentStart = (com.google.android.libraries.navigation.internal.of.x) pathPoints.get(allRouteWalkingPoints[previous].k);
                            }
                            com.google.android.libraries.navigation.internal.of.x waypointLoc = com.google.android.libraries.navigation.internal.of.x.z(lineStep.v(k)
                                    .n());
                            // For k > 0, waypoint k - 1 of g_3 can supply a representative
                            // location (bit 0x40). It replaces v(k) as the connector end when
                            // bf.e(...) holds.
                            if (k > 0 && bf.e(additionalInfo.h, additionalInfo.d.m())) {
                                cf waypoints = lineStep.g_3;
                                int previous = k - 1;
                                if (waypoints.c(previous).e()) {
                                    com.google.android.libraries.navigation.internal.aeh.ar waypoint = lineStep.g_3.c(previous)
                                            .c();
                                    if ((waypoint.b & 0x40) != 0) {
                                        com.google.android.libraries.navigation.internal.abg.n representativeLocation = waypoint.f;
                                        if (representativeLocation == null) {
                                            representativeLocation = com.google.android.libraries.navigation.internal.abg.n.a;
                                        }
                                        com.google.android.libraries.navigation.internal.abj.b latLng = representativeLocation.c;
                                        if (latLng == null) {
                                            latLng = com.google.android.libraries.navigation.internal.abj.b.a;
                                        }
                                        waypointLoc = com.google.android.libraries.navigation.internal.of.x.y(latLng);
                                    }
                                }
                            }
                            // The connector is skipped when the z entry for waypoint k has d set.
                            // A waypoint with no entry gets its connector.
                            boolean isEndWaypointDrawn = false;
                            Iterator it = subRouteWalkingWaypoints.a.z.iterator();
                            while (it.hasNext()) {
                                kg info = (kg) it.next();
                                if (info.c == k) {
                                    isEndWaypointDrawn = info.d;
                                    break;
                                }
                            }
                            if (segmentStart != null && waypointLoc != null && !isEndWaypointDrawn) {
                                ev connector = bf.d(segmentStart, waypointLoc);
                                if (!connector.isEmpty()) {
                                    com.google.android.libraries.navigation.internal.cj.a connectorLine = bd.b(connector,
                                            com.google.android.libraries.navigation.internal.aeo.al.WALK);
                                    connectorLine.e(true);
                                    connectorLine.i(bf.b(lineStep));
                                    connectorLine.b(bf.a(additionalInfo.i));
                                    connectorLine.d();
                                    additionalInfo.i.add(connectorLine.a());
                                }
                            }
                        }
                    }
                } else {
                    // Transit and bikesharing steps follow five stages. Step points become
                    // segments, and equal neighbours are merged. The merged list is then cut into
                    // spans wherever mode or dashing changes, and each span becomes one line.
                    // stepPoints must not be empty, because index 0 is read without a check.
                    List pathPoints = lineStep.N();
                    int styleIndex = additionalInfo.a;
                    com.google.android.libraries.navigation.internal.fu.d navConfig = additionalInfo.d;
                    eq mergedSegments = new eq();
                    bq[] stepPoints = lineStep.l_2;
                    pz transitPrefs = navConfig.W();
                    boolean transitOption = transitPrefs.p;
                    // Finds the first step whose line details name a lookup key for the option overrides.
                    String lookupKey = "";
                    // The key comes from the first step point whose line details carry a non-empty
                    // e. It then looks up an override of transitPrefs.p in transitPrefs.q.
                    for (int i = 0; i < stepPoints.length; i++) {
                        bq stepPoint = stepPoints[i];
                        bt stepLine = stepPoint.b;
                        jj lineDetails;
                        if (stepLine != null) {
                            // Details come from the point's own line when bit 2 is set. Failing
                            // that, they come from the next different line (bit 4, field d), then
                            // from the previous different line (bit 2, field c).
                            if ((stepLine.h().b & 2) != 0) {
                                lineDetails = stepLine.h().c;
                                if (lineDetails == null) {
                                    lineDetails = jj.a;
                                }
                            } else {
                                bt currentLine = stepPoint.b;
                                bq nextPoint = stepPoint.N;
                                bt nextLine;
                                // Following points that share the same line object, compared by
                                // identity, are skipped to reach the next line.
                                while (true) {
                                    if (nextPoint == null) {
                                        nextLine = null;
                                        break;
                                    }
                                    nextLine = nextPoint.b;
                                    if (nextLine != currentLine) {
                                        break;
                                    }
                                    nextPoint = nextPoint.N;
                                }
                                if (nextLine != null) {
                                    if ((nextLine.h().b & 4) != 0) {
                                        lineDetails = nextLine.h().d;
                                        if (lineDetails == null) {
                                            lineDetails = jj.a;
                                        }
                                    } else {
                                        bt ownLine = stepPoint.b;
                                        bq previousPoint = stepPoint.M;
                                        bt previousLine;
                                        while (true) {
                                            if (previousPoint == null) {
                                                previousLine = null;
                                                break;
                                            }
                                            previousLine = previousPoint.b;
                                            if (previousLine != ownLine) {
                                                break;
                                            }
                                            previousPoint = previousPoint.M;
                                        }
                                        if (previousLine != null && (previousLine.h().b & 2) != 0) {
                                            lineDetails = previousLine.h().c;
                                            if (lineDetails == null) {
                                                lineDetails = jj.a;
                                            }
                                        } else {
                                            lineDetails = null;
                                        }
                                    }
                                } else {
                                    lineDetails = null;
                                }
                            }
                        } else {
                            lineDetails = null;
                        }
                        if (lineDetails == null) {
                            lookupKey = "";
                        } else {
                            lookupKey = lineDetails.e;
                        }
                        if (!lookupKey.isEmpty()) {
                            break;
                        }
                    }
                    if (!lookupKey.isEmpty()) {
                        Map overrides = Collections.unmodifiableMap(transitPrefs.q);
                        if (overrides.containsKey(lookupKey)) {
                            transitOption = (Boolean) overrides.get(lookupKey);
                        }
                    }
                    be previousSegment = bf.c(stepPoints[0], styleIndex, transitOption);
                    mergedSegments.h(previousSegment);
                    for (int i = 1; i < stepPoints.length; i++) {
                        be nextSegment = bf.c(stepPoints[i], styleIndex, transitOption);
                        com.google.android.libraries.navigation.internal.aeo.al nextMode = nextSegment.c();
                        com.google.android.libraries.navigation.internal.aeo.al previousMode = ((com.google.android.libraries.navigation.internal.cj.d) previousSegment).b;
                        if (nextMode == previousMode) {
                            int nextStyle = nextSegment.a().b;
                            com.google.android.libraries.navigation.internal.cj.bh previousSpan = ((com.google.android.libraries.navigation.internal.cj.d) previousSegment).a;
                            // Consecutive segments with the same appearance are merged.
                            if (nextStyle == previousSpan.b && nextSegment.a().c == previousSpan.c
                                    && hx.i(nextSegment.b(), ((com.google.android.libraries.navigation.internal.cj.d) previousSegment).c)
                                    && nextSegment.d() == ((com.google.android.libraries.navigation.internal.cj.d) previousSegment).d) {
                                continue;
                            }
                        }
                        mergedSegments.h(nextSegment);
                        previousSegment = nextSegment;
                    }
                    ev segmentList = mergedSegments.g();
                    List spans = new ArrayList<>();
                    // Spans are [start, end) ranges into the merged list, and the final span's end
                    // is -1. Modes [WALK, TRANSIT, TRANSIT, WALK] give spans (0, 1), (1, 3) and
                    // (3, -1).
                    be lastSegment = (be) segmentList.get(0);
                    int spanStart = 0;
                    for (int i = 1; i < ((lv) segmentList).c; i++) {
                        be segment = (be) segmentList.get(i);
                        if (lastSegment.c() != segment.c() || lastSegment.d() != segment.d()) {
                            spans.add(new com.google.android.libraries.navigation.internal.zo.ao(Integer.valueOf(spanStart),
                                    Integer.valueOf(i)));
                            spanStart = i;
                        }
                        lastSegment = segment;
                    }
                    spans.add(new com.google.android.libraries.navigation.internal.zo.ao(Integer.valueOf(spanStart),
                            Integer.valueOf(-1)));
                    int lastSpan = spans.size() - 1;
                    for (int spanIndex = 0; spanIndex < spans.size(); spanIndex++) {
                        com.google.android.libraries.navigation.internal.zo.ao span = (com.google.android.libraries.navigation.internal.zo.ao) spans.get(spanIndex);
                        be firstSegment = (be) segmentList.get((Integer) span.a);
                        List styleSpans = new ArrayList<>();
                        // Style offsets are rebased to the span's first point. With the span
                        // starting at point 120, a style at 135 becomes 15.
                        int baseIndex = ((be) segmentList.get((Integer) span.a)).a().a;
                        for (int index = (Integer) span.a; index < (spanIndex == lastSpan ? ((lv) segmentList).c
                                : ((Integer) span.b).intValue()); index++) {
                            com.google.android.libraries.navigation.internal.cj.bh styleSpan = ((be) segmentList.get(index))
                                    .a();
                            styleSpans.add(new com.google.android.libraries.navigation.internal.cj.bh(styleSpan.a
                                    - baseIndex, styleSpan.b, styleSpan.c));
                        }
                        List spanIncidents = new ArrayList<>();
                        be spanHead = (be) segmentList.get((Integer) span.a);
                        if (spanHead.c()
                                .equals(com.google.android.libraries.navigation.internal.aeo.al.TRANSIT)) {
                            // Incident distances in transit spans are made relative to the span
                            // start, so an incident at 5300 on a span starting at 5000 becomes
                            // 300. Only segments whose a().c is set contribute, and the final span
                            // reads to the end of the merged list instead of the -1 marker.
                            int startDistance = (int) lineStep.a(spanHead.a().a);
                            int end;
                            if (spanIndex == lastSpan) {
                                end = ((lv) segmentList).c;
                            } else {
                                end = (Integer) span.b;
                            }
                            for (int index = (Integer) span.a; index < end; index++) {
                                if (((be) segmentList.get(index)).a().c) {
                                    List segmentIncidents = ((be) segmentList.get(index)).b();
                                    int count = ((lv) segmentIncidents).c;
                                    for (int n = 0; n < count; n++) {
                                        im incident = (im) segmentIncidents.get(n);
                                        // Each incident is rebuilt through a builder, so the
                                        // source message keeps its own distance.
                                        ij incidentBuilder = (ij) im.a.r(incident);
                                        int relativeDistance = incident.d - startDistance;
                                        if (!incidentBuilder.b_5.H()) {
                                            incidentBuilder.v();
                                        }
                                        im incidentMessage = (im) incidentBuilder.b_5;
                                        incidentMessage.b |= 2;
                                        incidentMessage.d = relativeDistance;
                                        spanIncidents.add((im) incidentBuilder.t());
                                    }
                                }
                            }
                        } else {
                            // Non-transit spans carry only the first segment's incidents.
                            spanIncidents.addAll(spanHead.b());
                        }
                        boolean dashed = firstSegment.d();
                        int from = firstSegment.a().a;
                        int to;
                        if (spanIndex != lastSpan) {
                            // A span's points run up to and including the first point of the next
                            // span, so neighbouring lines meet. The final span runs to the last
                            // path point.
                            to = ((be) segmentList.get((Integer) span.b)).a().a + 1;
                        } else {
                            to = pathPoints.size();
                        }
                        List spanPoints = pathPoints.subList(from, to);
                        if (dashed) {
                            // Dashed spans replace each pair of consecutive points with bf.d's
                            // output for that pair. A span of one point therefore yields an empty
                            // list.
                            List densePoints = new ArrayList<>();
                            int n = 0;
                            while (n < spanPoints.size() - 1) {
                                com.google.android.libraries.navigation.internal.of.x point = (com.google.android.libraries.navigation.internal.of.x) spanPoints.get(n);
                                n++;
                                densePoints.addAll(bf.d(point,
                                        (com.google.android.libraries.navigation.internal.of.x) spanPoints.get(n)));
                            }
                            spanPoints = densePoints;
                        }
                        com.google.android.libraries.navigation.internal.cj.a spanLine = bd.b(spanPoints, firstSegment.c());
                        spanLine.d = styleSpans;
                        spanLine.f |= 0x20;
                        spanLine.e(dashed);
                        spanLine.g(spanIncidents);
                        spanLine.i(bf.b(lineStep));
                        spanLine.b(bf.a(additionalInfo.i));
                        spanLine.d();
                        additionalInfo.i.add(spanLine.a());
                        if (spanIndex == lastSpan && !spanPoints.isEmpty()) {
                            com.google.android.libraries.navigation.internal.of.x tailOfLine = (com.google.android.libraries.navigation.internal.of.x) gs.d(spanPoints);
                            if (bf.e(additionalInfo.h, additionalInfo.d.m())) {
                                // The final span gets a walking connector from its tail to the
                                // route end. The end is normally the last p_2 entry. It becomes
                                // waypoint 0's representative location instead when that location
                                // has bit 1 set and a status other than h.b or h.c. A status of 0
                                // is read as h.a.
                                com.google.android.libraries.navigation.internal.of.x routeEndPoint = com.google.android.libraries.navigation.internal.of.x.z(((ck) gs.d(lineStep.p_2))
                                        .n());
                                if (lineStep.g_3.c(0).e()) {
                                    com.google.android.libraries.navigation.internal.aeh.ar endLegWaypoint = lineStep.g_3.c(0)
                                            .c();
                                    com.google.android.libraries.navigation.internal.abg.n endLegRepresentativeLocation = endLegWaypoint.f;
                                    if (endLegRepresentativeLocation == null) {
                                        endLegRepresentativeLocation = com.google.android.libraries.navigation.internal.abg.n.a;
                                    }
                                    if ((endLegRepresentativeLocation.b & 1) != 0) {
                                        com.google.android.libraries.navigation.internal.abg.n endLegRepresentativeLocation2 = endLegWaypoint.f;
                                        if (endLegRepresentativeLocation2 == null) {
                                            endLegRepresentativeLocation2 = com.google.android.libraries.navigation.internal.abg.n.a;
                                        }
                                        int locationStatus = com.google.android.libraries.navigation.internal.abg.h.a(endLegRepresentativeLocation2.d);
                                        if (locationStatus == 0) {
                                            locationStatus = com.google.android.libraries.navigation.internal.abg.h.a;
                                        }
                                        if (locationStatus != com.google.android.libraries.navigation.internal.abg.h.b
                                                && locationStatus != com.google.android.libraries.navigation.internal.abg.h.c) {
                                            com.google.android.libraries.navigation.internal.abg.n endLegRepresentativeLocation3 = endLegWaypoint.f;
                                            if (endLegRepresentativeLocation3 == null) {
                                                endLegRepresentativeLocation3 = com.google.android.libraries.navigation.internal.abg.n.a;
                                            }
                                            com.google.android.libraries.navigation.internal.abj.b endLegRepresentativeLocationLatLng = endLegRepresentativeLocation3.c;
                                            if (endLegRepresentativeLocationLatLng == null) {
                                                endLegRepresentativeLocationLatLng = com.google.android.libraries.navigation.internal.abj.b.a;
                                            }
                                            routeEndPoint = com.google.android.libraries.navigation.internal.of.x.y(endLegRepresentativeLocationLatLng);
                                        }
                                    }
                                }
                                if (routeEndPoint != null) {
                                    ev connector = bf.d(tailOfLine, routeEndPoint);
                                    if (!connector.isEmpty()) {
                                        com.google.android.libraries.navigation.internal.cj.a compulsoryWalkingLineBox = bd.b(connector,
                                                com.google.android.libraries.navigation.internal.aeo.al.WALK);
                                        compulsoryWalkingLineBox.e(true);
                                        compulsoryWalkingLineBox.i(bf.b(lineStep));
                                        compulsoryWalkingLineBox.b(bf.a(additionalInfo.i));
                                        additionalInfo.i.add(compulsoryWalkingLineBox.a());
                                    }
                                }
                            }
                        }
                    }
                }
                com.google.android.libraries.navigation.internal.cj.bg lineGeometries = new com.google.android.libraries.navigation.internal.cj.bg(additionalInfo.i);
                fd mLabelFactories = ma.b;
                com.google.android.libraries.navigation.internal.nx.d configPickTrace = com.google.android.libraries.navigation.internal.nx.e.b("DirectionsOverlayManager.configPickHandlers()");
                List lines;
                try {
                    lines = new ArrayList<>();
                    boolean isAccessible = step.g_3.k(kj.b);
                    Iterator it = lineGeometries.iterator();
                    while (it.hasNext()) {
                        bd lineGeometry = (bd) it.next();
                        ae mRebroadcaster;
                        // An ae instance is attached only when route.e is set; otherwise the
                        // listener is null.
                        if (((com.google.android.libraries.navigation.internal.bs.b) route).e) {
                            mRebroadcaster = new ae(this, step, isAccessible);
                        } else {
                            mRebroadcaster = null;
                        }
                        // Route polyline overlays go on layer 2 and everything else on layer 1.
                        if (lineGeometry.l.equals(com.google.android.libraries.navigation.internal.cj.h.DIRECTIONS_ROUTE_POLYLINE_OVERLAY)) {
                            lines.add(createAndRenderLine(lineGeometry, mRebroadcaster, isSelected, route, step,
                                    mLabelFactories, 2, navSessionTag));
                        } else {
                            lines.add(createAndRenderLine(lineGeometry, mRebroadcaster, isSelected, route, step,
                                    mLabelFactories, 1, navSessionTag));
                            if (this.navigationConfig.W().o) {
                                com.google.android.libraries.navigation.internal.aeo.al routeType = lineGeometry.b;
                                int ordinal = routeType.ordinal();
                                // Selected lines of these travel modes also get a second layer.
                                if ((ordinal == 0 || ordinal == 5 || ordinal == 7 || ordinal == 9) && isSelected
                                        && lineGeometry.f) {
                                    // The extra layer-2 line is only added for a selected step, so
                                    // it is always displayed.
                                    lines.add(createAndRenderLine(lineGeometry, mRebroadcaster, true, route, step,
                                            mLabelFactories, 2, navSessionTag));
                                }
                            }
                        }
                    }
                } catch (Throwable exception) {
                    if (configPickTrace != null) {
                        try {
                            Trace.endSection();
                        } catch (Throwable suppressed) {
                            exception.addSuppressed(suppressed);
                        }
                    }
                    throw exception;
                }
                if (configPickTrace != null) {
                    Trace.endSection();
                }
                pendingLines.addAll(lines);
            }
            // currentLines is read under linesLock, as in the callbacks that use it.
            synchronized (this.linesLock) {
                ak allLinesBox = this.currentLines;
                if (allLinesBox != null) {
                    com.google.android.libraries.navigation.internal.bn.y lineUpdater = allLinesBox.c;
                    if (lineUpdater != null) {
                        lineUpdater.a();
                    }
                }
            }
        } catch (Throwable exception) {
            if (trace != null) {
                try {
                    Trace.endSection();
                } catch (Throwable suppressed) {
                    exception.addSuppressed(suppressed);
                }
            }
            throw exception;
        }
        if (trace != null) {
            Trace.endSection();
        }
        return pendingLines;
    }

    /**
     * Removes every tracked map object from the session's layer (e, then c), restyles each overlay
     * wrapper with a fresh marker style, and empties both lists. With empty lists nothing happens.
     */
    public final void clearMapObjects() {
        com.google.android.libraries.navigation.internal.nj.i.b();
        com.google.android.libraries.navigation.internal.on.ak mapObjectLayer = ((fl) this.navigationSession.b()).G;
        for (com.google.android.libraries.navigation.internal.on.p mapObject : (List<com.google.android.libraries.navigation.internal.on.p>) this.mapObjects) {
            mapObjectLayer.e(mapObject);
            mapObjectLayer.c(mapObject);
        }
        this.mapObjects.clear();
        for (al overlayWrapper : (List<al>) this.overlayWrappers) {
            overlayWrapper.a().e((com.google.android.libraries.navigation.internal.on.ax) this.markerStyleFactory.a());
        }
        this.overlayWrappers.clear();
    }

    /**
     * A second call does nothing, because currentLines is null after the first.
     */
    public final void destroyCurrentLines() {
        com.google.android.libraries.navigation.internal.nj.i.b();
        ak lines = this.currentLines;
        if (lines != null) {
            lines.b();
            this.currentLines = null;
        }
    }

    /**
     * Only the first call while started is set proceeds, and getAndSet makes later or concurrent
     * calls return at once. It first unregisters from the lifecycle, mode, preference, route
     * registry and mode listener sources. It then calls b() on the current lines, leaving the
     * field set. Last, it removes all accessibility markers, clears their maps, and releases the
     * decoration renderer.
     */
    public final void stop() {
        if (!this.started.getAndSet(false)) {
            return;
        }
        this.lifecycleRegistry.b(this);
        if (this.decorationRenderer.g()) {
            ((com.google.android.libraries.navigation.internal.cn.f) this.decorationRenderer.c()).a = null;
            this.renderHost.b((com.google.android.libraries.navigation.internal.pf.e) this.decorationRenderer.c());
        }
        this.modeController.d(this);
        com.google.android.libraries.navigation.internal.eb.b preferences = this.preferenceStore;
        com.google.android.libraries.navigation.internal.nu.t listener = this.preferenceListener;
        preferences.a().h(listener);
        this.routeRegistry.e(this);
        this.modeListener.b(this);
        synchronized (this.linesLock) {
            ak lines = this.currentLines;
            if (lines != null) {
                lines.b();
            }
        }
        com.google.android.libraries.navigation.internal.cj.ab markerAccessibilityManager = ((bz) this.routeRenderer).a;
        for (com.google.android.libraries.navigation.internal.cj.z marker : (Collection<com.google.android.libraries.navigation.internal.cj.z>) markerAccessibilityManager.d.values()) {
            ((com.google.android.libraries.navigation.internal.on.ax) markerAccessibilityManager.a.a())
                    .k((com.google.android.libraries.navigation.internal.on.aq) marker.a.a());
        }
        for (com.google.android.libraries.navigation.internal.on.aq overlay : (Collection<com.google.android.libraries.navigation.internal.on.aq>) markerAccessibilityManager.c.values()) {
            ((com.google.android.libraries.navigation.internal.on.ax) markerAccessibilityManager.a.a()).k(overlay);
        }
        markerAccessibilityManager.c.clear();
        markerAccessibilityManager.d.clear();
        com.google.android.libraries.navigation.internal.nj.i.b();
        releaseDecorationRenderer();
    }

    /**
     * navigationMode always follows the new mode, but lines are told only about changes into or
     * out of OFF.
     */
    @Override
    public final void h(com.google.android.libraries.navigation.internal.rz.p previousMode,
            com.google.android.libraries.navigation.internal.rz.p mode) {
        this.navigationMode = mode;
        if (previousMode != com.google.android.libraries.navigation.internal.rz.p.OFF
                && mode != com.google.android.libraries.navigation.internal.rz.p.OFF) {
            return;
        }
        synchronized (this.linesLock) {
            ak lines = this.currentLines;
            if (lines != null) {
                lines.a.c(mode);
            }
        }
    }

    @Override
    public final void i(com.google.android.libraries.navigation.internal.tk.o camera,
            com.google.android.libraries.navigation.internal.cz.r state) {
        synchronized (this.linesLock) {
            com.google.android.libraries.navigation.internal.sj.b positionSnapshot = camera.c();
            int lineLength = positionSnapshot.b.J;
            int posInLine = positionSnapshot.k;
            // The position is clamped into [0, line length]. With length 500, position -1 leaves
            // 500 points, 620 leaves 0, and 200 leaves 300.
            if (posInLine == -1) {
                posInLine = 0;
            } else if (posInLine > lineLength) {
                posInLine = lineLength;
            }
            com.google.android.libraries.navigation.internal.cm.w walkNavRenderer = (com.google.android.libraries.navigation.internal.cm.w) this.decorationRenderer.f();
            ak allLinesBox = this.currentLines;
            int numRemainingPoints = lineLength - posInLine;
            if (allLinesBox != null) {
                ev allLines = allLinesBox.b;
                if (allLines != null) {
                    Iterator it = allLines.listIterator();
                    while (it.hasNext()) {
                        ((com.google.android.libraries.navigation.internal.bn.an) it.next()).h(numRemainingPoints);
                    }
                }
            }
            // Kept for createOverlayInternal, so rebuilt overlays start at the same place.
            this.remainingPointCount = numRemainingPoints;
        }
    }

    /**
     * Stores the new attributes of each line. When they changed and a route is shown, they are
     * applied by travel mode. Ordinal 2 re-applies on the executor through aa. Ordinals 0 and 5
     * apply directly to lines whose key a() is in the map. All other modes only store the map.
     */
    @Override
    public final void j(Map map) {
        // changed must be computed before the field is replaced.
        boolean changed = !Objects.equals(this.lineAttributes, map);
        this.lineAttributes = map;
        com.google.android.libraries.navigation.internal.aeo.al routeType = currentTravelMode();
        if (routeType != null && changed) {
            int ordinal = routeType.ordinal();
            if (ordinal != 0) {
                if (ordinal == 2) {
                    this.executor.execute(new aa(this));
                    return;
                }
                if (ordinal != 5) {
                    return;
                }
            }
            synchronized (this.linesLock) {
                // The field holds whatever map j() was given, which can be null.
                if (this.lineAttributes == null) {
                    return;
                }
                ak allLinesBox = this.currentLines;
                if (allLinesBox != null) {
                    ev allLines = allLinesBox.b;
                    if (allLines != null) {
                        Iterator it = allLines.listIterator();
                        while (it.hasNext()) {
                            com.google.android.libraries.navigation.internal.bn.an line = (com.google.android.libraries.navigation.internal.bn.an) it.next();
                            if (this.lineAttributes.containsKey(line.a())) {
                                Map stringAttributes = (Map) this.lineAttributes.get(line.a());
                                com.google.android.libraries.navigation.internal.zo.ar.q(stringAttributes);
                                line.f(stringAttributes);
                            }
                        }
                    }
                }
            }
        }
    }

    /**
     * Reuses the step overlays from the last full batch with the new marker decorations. Nothing
     * happens before the first l() call or when the route's mode is BICYCLE.
     */
    @Override
    public final void k(com.google.android.libraries.navigation.internal.acx.j markers) {
        if (currentTravelMode() != com.google.android.libraries.navigation.internal.aeo.al.BICYCLE) {
            com.google.android.libraries.navigation.internal.acx.l lastUpdate = this.lastDecorationUpdate;
            if (lastUpdate != null) {
                updateDecorations(lastUpdate.b, markers.b);
            }
        }
    }

    /**
     * Kept so later k() calls can reuse its step overlays.
     */
    @Override
    public final void l(com.google.android.libraries.navigation.internal.acx.l batch) {
        this.lastDecorationUpdate = batch;
        updateDecorations(batch.b, batch.c);
    }

    /**
     * When following guidance mode, route attributes are used only while GUIDING; otherwise the
     * route's own p flag decides.
     */
    public final boolean usesRouteAttributes(com.google.android.libraries.navigation.internal.bs.h route) {
        if (this.followsGuidanceMode) {
            return this.navigationMode == com.google.android.libraries.navigation.internal.rz.p.GUIDING;
        }
        return ((com.google.android.libraries.navigation.internal.bs.b) route).p;
    }

    public final void createOverlayInternal(com.google.android.libraries.navigation.internal.bs.h route, boolean isReroute,
            m weakPanCallback) {
        com.google.android.libraries.navigation.internal.nj.i.b();
        com.google.android.libraries.navigation.internal.nx.d trace = com.google.android.libraries.navigation.internal.nx.e.b("DirectionsOverlayManager.createOverlayInternal()");
        try {
            // Breaking out of this block skips the rebuild but still ends the trace section.
            overlay: {
                ag renderCallback = new ag(this, route, weakPanCallback);
                com.google.android.libraries.navigation.internal.bs.h previousRoute;
                synchronized (this.overlayLock) {
                    // A rebuild is skipped when the same route is already shown and overlayState.c
                    // is clear. isReroute bypasses this check, which lets recreateOverlay rebuild
                    // an equal route.
                    if (!isReroute) {
                        an current = this.overlayState;
                        // The same route is already shown.
                        if (!current.c && route.equals(current.a)) {
                            break overlay;
                        }
                    }
                    // The shown route is swapped under overlayLock, so currentDirections() on
                    // other threads sees the new route. previousRoute is kept for the delay
                    // decision below.
                    an state = this.overlayState;
                    previousRoute = state.a;
                    state.a = route;
                    state.b = renderCallback;
                    state.c = false;
                }
                // The old decoration renderer is released and reset to absent before a new one is
                // made. A route with no travel mode therefore keeps no renderer from the previous
                // route.
                if (this.decorationRenderer.g()) {
                    releaseDecorationRenderer();
                    this.decorationRenderer = com.google.android.libraries.navigation.internal.zo.a.a;
                }
                this.pendingOverlay.g();
                com.google.android.libraries.navigation.internal.aeo.al routeType = ((com.google.android.libraries.navigation.internal.bs.b) route).a
                        .c();
                if (routeType != null) {
                    boolean usingRouteAttributes = usesRouteAttributes(route);
                    Object rendererFactory = this.pendingOverlay.c();
                    com.google.android.libraries.navigation.internal.cm.a options = new com.google.android.libraries.navigation.internal.cm.a();
                    options.b(false);
                    options.a(0);
                    Objects.requireNonNull(routeType);
                    options.a = routeType;
                    options.f = (com.google.android.libraries.navigation.internal.on.ax) this.markerStyleFactory.a();
                    options.g = this.selectionModel;
                    options.h = this.navigationConfig;
                    options.i = this.renderOptions;
                    options.b = this.followsGuidanceMode;
                    options.m |= 1;
                    options.b(this.preferenceStore.c());
                    options.c = usingRouteAttributes;
                    options.m |= 2;
                    // This is the value last computed in i(), so a rebuilt overlay starts from the
                    // current position along the line.
                    options.a(this.remainingPointCount);
                    options.j = this.renderContext;
                    options.k = this.overlayOptions;
                    options.l = ((com.google.android.libraries.navigation.internal.bs.b) route).a.f();
                    com.google.android.libraries.navigation.internal.aeo.al travelMode;
                    // The builder requires all four presence bits (1 + 2 + 4 + 8 = 15) and a
                    // travel mode; otherwise this throws.
                    if (options.m != 15 || (travelMode = options.a) == null) {
                        throw new IllegalStateException();
                    }
                    com.google.android.libraries.navigation.internal.cm.b rendererOptions = new com.google.android.libraries.navigation.internal.cm.b(travelMode,
                            options.b, options.c, options.d, options.e, options.f, options.g, options.h, options.i,
                            options.j, options.k, options.l);
                    this.decorationRenderer = ((com.google.android.libraries.navigation.internal.cn.g) rendererFactory).a(rendererOptions);
                }
                // Each step gets one decoration entry holding its id, arrival point and
                // accessibility metadata. The whole set goes to decorationManager at once.
                List stepDecorations = new ArrayList<>();
                bh route2 = ((com.google.android.libraries.navigation.internal.bs.b) route).a;
                for (int i = 0; i < route2.d(); i++) {
                    bg step = route2.e(i);
                    int dynamicArrivalPoint = dynamicArrivalDistance(step);
                    com.google.android.libraries.navigation.internal.acx.u expectedProto = (com.google.android.libraries.navigation.internal.acx.u) com.google.android.libraries.navigation.internal.acx.v.a.q();
                    if (!expectedProto.b_5.H()) {
                        expectedProto.v();
                    }
                    com.google.android.libraries.navigation.internal.acx.v arrivalPoint = (com.google.android.libraries.navigation.internal.acx.v) expectedProto.b_5;
                    arrivalPoint.b |= 1;
                    arrivalPoint.c = 0;
                    if (!expectedProto.b_5.H()) {
                        expectedProto.v();
                    }
                    com.google.android.libraries.navigation.internal.acx.v arrivalPoint2 = (com.google.android.libraries.navigation.internal.acx.v) expectedProto.b_5;
                    arrivalPoint2.b |= 2;
                    arrivalPoint2.d = dynamicArrivalPoint;
                    com.google.android.libraries.navigation.internal.acx.v arrivalPointProto = (com.google.android.libraries.navigation.internal.acx.v) expectedProto.t();
                    ArrayList segmentDynamicArrivalPoints = new ArrayList<>();
                    int cumulativeLength = 0;
                    // Records segment start offsets and the segment that holds the arrival point.
                    for (int j = 0; j < step.g_3.b(); j++) {
                        // Holds the start offset of each segment, so lengths 100, 200, 300 give
                        // [0, 100, 300]. These offsets must pair one-to-one with routeData.h for
                        // accessibility metadata to be built.
                        segmentDynamicArrivalPoints.add(Integer.valueOf(cumulativeLength));
                        com.google.android.libraries.navigation.internal.aeh.bm stepSegmentInfo = step.g_3.c(j).d().e;
                        if (stepSegmentInfo == null) {
                            stepSegmentInfo = com.google.android.libraries.navigation.internal.aeh.bm.a_4;
                        }
                        int segmentLength = stepSegmentInfo.c;
                        cumulativeLength += segmentLength;
                        // dynamicArrivalPoint drops by each segment length, so the first segment
                        // longer than what remains takes the arrival point, with the remainder as
                        // its offset. Take a distance of 250 and segment lengths 100, 200, 300.
                        // Segment 0 is too short and leaves 150. Segment 1 fits, giving segment 1
                        // at offset 150. The value then falls to -50, so no later segment matches.
                        // If no segment is long enough, the default built above (segment 0 at the
                        // full distance) is kept.
                        if (dynamicArrivalPoint >= 0 && segmentLength > dynamicArrivalPoint) {
                            com.google.android.libraries.navigation.internal.acx.u segmentArrival = (com.google.android.libraries.navigation.internal.acx.u) com.google.android.libraries.navigation.internal.acx.v.a.q();
                            if (!segmentArrival.b_5.H()) {
                                segmentArrival.v();
                            }
                            com.google.android.libraries.navigation.internal.acx.v value = (com.google.android.libraries.navigation.internal.acx.v) segmentArrival.b_5;
                            value.b |= 1;
                            value.c = j;
                            if (!segmentArrival.b_5.H()) {
                                segmentArrival.v();
                            }
                            com.google.android.libraries.navigation.internal.acx.v value2 = (com.google.android.libraries.navigation.internal.acx.v) segmentArrival.b_5;
                            value2.b |= 2;
                            value2.d = dynamicArrivalPoint;
                            arrivalPointProto = (com.google.android.libraries.navigation.internal.acx.v) segmentArrival.t();
                        }
                        dynamicArrivalPoint -= segmentLength;
                    }
                    com.google.android.libraries.navigation.internal.acx.o stepOneofUpdate = (com.google.android.libraries.navigation.internal.acx.o) com.google.android.libraries.navigation.internal.acx.p.a.q();
                    long stepId = step.Y;
                    if (!stepOneofUpdate.b_5.H()) {
                        stepOneofUpdate.v();
                    }
                    com.google.android.libraries.navigation.internal.acx.p stepProto = (com.google.android.libraries.navigation.internal.acx.p) stepOneofUpdate.b_5;
                    stepProto.b |= 1;
                    stepProto.c = stepId;
                    if (!stepOneofUpdate.b_5.H()) {
                        stepOneofUpdate.v();
                    }
                    com.google.android.libraries.navigation.internal.acx.p stepProto2 = (com.google.android.libraries.navigation.internal.acx.p) stepOneofUpdate.b_5;
                    stepProto2.d = arrivalPointProto;
                    stepProto2.b |= 2;
                    long accessibilityStepId = step.Y;
                    kh routeData = step.g_3.a;
                    List allTheseWaypoints = ev.o(segmentDynamicArrivalPoints);
                    int routeLength = step.J;
                    Optional accessibility;
                    // Metadata is built only when the route data has exactly one entry per
                    // segment. On any mismatch the step gets the default acy.j instance further
                    // down.
                    if (routeData.h.size() != allTheseWaypoints.size()) {
                        accessibility = Optional.empty();
                    } else {
                        int segmentNum = allTheseWaypoints.size();
                        List metadata = new ArrayList<>(segmentNum);
                        for (int j = 0; j < allTheseWaypoints.size(); j++) {
                            com.google.android.libraries.navigation.internal.acy.e waypointProto = (com.google.android.libraries.navigation.internal.acy.e) com.google.android.libraries.navigation.internal.acy.f.a.q();
                            if (!waypointProto.b_5.H()) {
                                waypointProto.v();
                            }
                            com.google.android.libraries.navigation.internal.acy.f waypointProto2 = (com.google.android.libraries.navigation.internal.acy.f) waypointProto.b_5;
                            waypointProto2.b |= 1;
                            waypointProto2.c = j;
                            metadata.add(waypointProto);
                        }
                        com.google.android.libraries.navigation.internal.aep.f routeStepOneofMetadata = routeData.j;
                        if (routeStepOneofMetadata == null) {
                            routeStepOneofMetadata = com.google.android.libraries.navigation.internal.aep.f.a;
                        }
                        for (com.google.android.libraries.navigation.internal.aep.d virtualStreet : (Iterable<com.google.android.libraries.navigation.internal.aep.d>) routeStepOneofMetadata.d) {
                            // startIndex and endIndex come from rv.a.a, applied to the street's
                            // start and end offsets against the segment start list.
                            int startIndex = com.google.android.libraries.navigation.internal.rv.a.a((virtualStreet.c == 1
                                    ? (com.google.android.libraries.navigation.internal.aep.c) virtualStreet.d
                                    : com.google.android.libraries.navigation.internal.aep.c.a).c, allTheseWaypoints);
                            int endIndex = com.google.android.libraries.navigation.internal.rv.a.a((virtualStreet.c == 1
                                    ? (com.google.android.libraries.navigation.internal.aep.c) virtualStreet.d
                                    : com.google.android.libraries.navigation.internal.aep.c.a).c + (virtualStreet.c == 1
                                    ? (com.google.android.libraries.navigation.internal.aep.c) virtualStreet.d
                                    : com.google.android.libraries.navigation.internal.aep.c.a).d, allTheseWaypoints);
                            int virtualStreetStartWaypoint = (virtualStreet.c == 1
                                    ? (com.google.android.libraries.navigation.internal.aep.c) virtualStreet.d
                                    : com.google.android.libraries.navigation.internal.aep.c.a).c;
                            int virtualStreetEndWaypoint = (virtualStreet.c == 1
                                    ? (com.google.android.libraries.navigation.internal.aep.c) virtualStreet.d
                                    : com.google.android.libraries.navigation.internal.aep.c.a).d + virtualStreetStartWaypoint;
                            // n() is used directly when H() holds. Otherwise a non-zero value
                            // cached in ak_2 is reused, and a zero one is recomputed and stored.
                            int virtualStreetID;
                            if (virtualStreet.H()) {
                                virtualStreetID = virtualStreet.n();
                            } else {
                                virtualStreetID = virtualStreet.ak_2;
                                if (virtualStreetID == 0) {
                                    virtualStreetID = virtualStreet.n();
                                    virtualStreet.ak_2 = virtualStreetID;
                                }
                            }
                            String virtualStreetIdentifier = Integer.toString(virtualStreetID);
                            // Both ends are inclusive, so a street lying inside one segment still
                            // yields one entry. Each entry is appended to the metadata at its own
                            // segment index.
                            for (; startIndex <= endIndex; startIndex++) {
                                com.google.android.libraries.navigation.internal.acy.a accessibleSegment = (com.google.android.libraries.navigation.internal.acy.a) com.google.android.libraries.navigation.internal.acy.d.a.q();
                                if (virtualStreet.c == 1) {
                                    com.google.android.libraries.navigation.internal.aep.c indexRange = (com.google.android.libraries.navigation.internal.aep.c) virtualStreet.d;
                                    com.google.android.libraries.navigation.internal.acy.b offsetRange = (com.google.android.libraries.navigation.internal.acy.b) com.google.android.libraries.navigation.internal.acy.c.a.q();
                                    if ((indexRange.b & 1) != 0) {
                                        int rangeStart = indexRange.c;
                                        if (!offsetRange.b_5.H()) {
                                            offsetRange.v();
                                        }
                                        com.google.android.libraries.navigation.internal.acy.c offsetRangeProto = (com.google.android.libraries.navigation.internal.acy.c) offsetRange.b_5;
                                        offsetRangeProto.b |= 1;
                                        offsetRangeProto.c = rangeStart;
                                    }
                                    if ((indexRange.b & 2) != 0) {
                                        int rangeLength = indexRange.d;
                                        if (!offsetRange.b_5.H()) {
                                            offsetRange.v();
                                        }
                                        com.google.android.libraries.navigation.internal.acy.c offsetRangeProto = (com.google.android.libraries.navigation.internal.acy.c) offsetRange.b_5;
                                        offsetRangeProto.b |= 2;
                                        offsetRangeProto.d = rangeLength;
                                    }
                                    com.google.android.libraries.navigation.internal.acy.c builtRange = (com.google.android.libraries.navigation.internal.acy.c) offsetRange.t();
                                    if (!accessibleSegment.b_5.H()) {
                                        accessibleSegment.v();
                                    }
                                    com.google.android.libraries.navigation.internal.acy.d accessibleSegmentProto = (com.google.android.libraries.navigation.internal.acy.d) accessibleSegment.b_5;
                                    accessibleSegmentProto.d = builtRange;
                                    accessibleSegmentProto.c = 3;
                                }
                                if (virtualStreetIdentifier != null && !virtualStreetIdentifier.isEmpty()) {
                                    if (!accessibleSegment.b_5.H()) {
                                        accessibleSegment.v();
                                    }
                                    com.google.android.libraries.navigation.internal.acy.d accessibleSegmentProto = (com.google.android.libraries.navigation.internal.acy.d) accessibleSegment.b_5;
                                    accessibleSegmentProto.b |= 1;
                                    accessibleSegmentProto.e = virtualStreetIdentifier;
                                }
                                if ((virtualStreet.b & 2) != 0) {
                                    com.google.android.libraries.navigation.internal.abh.at segmentStyle = virtualStreet.e;
                                    if (segmentStyle == null) {
                                        segmentStyle = com.google.android.libraries.navigation.internal.abh.at.a;
                                    }
                                    if (!accessibleSegment.b_5.H()) {
                                        accessibleSegment.v();
                                    }
                                    com.google.android.libraries.navigation.internal.acy.d accessibleSegmentProto = (com.google.android.libraries.navigation.internal.acy.d) accessibleSegment.b_5;
                                    accessibleSegmentProto.f = segmentStyle;
                                    accessibleSegmentProto.b |= 2;
                                }
                                bi styledSegment = (com.google.android.libraries.navigation.internal.acy.d) accessibleSegment.t();
                                // The built message is turned back into a builder so the
                                // whole-street range set above can be replaced by the clipped one.
                                bb builderCopy = (bb) styledSegment.aP(5, null);
                                builderCopy.x(styledSegment);
                                com.google.android.libraries.navigation.internal.acy.a segmentBuilder = (com.google.android.libraries.navigation.internal.acy.a) builderCopy;
                                // Clips the street range to this segment of the step.
                                int clippedStart = Math.max(((Integer) allTheseWaypoints.get(startIndex)).intValue(),
                                        virtualStreetStartWaypoint);
                                // Each piece of a virtual street is clipped to segment startIndex.
                                // Take segment starts [0, 100, 300], step length 400, and a street
                                // starting at 80 with length 150, so it ends at 230. Segment 0
                                // gets start 80 and end min(230, 400, 100) = 100, giving offset 80
                                // and length 20. Segment 1 gets start 100 and end min(230, 400,
                                // 300) = 230, giving offset 0 and length 130. The last segment has
                                // no next start, so it uses the street end, still capped by the
                                // step length.
                                int clippedLength = Math.min(virtualStreetEndWaypoint,
                                        Math.min(routeLength,
                                                startIndex < allTheseWaypoints.size() - 1
                                                        ? ((Integer) allTheseWaypoints.get(startIndex + 1)).intValue()
                                                        : virtualStreetEndWaypoint))
                                        - clippedStart;
                                com.google.android.libraries.navigation.internal.acy.b offsetRange2 = (com.google.android.libraries.navigation.internal.acy.b) com.google.android.libraries.navigation.internal.acy.c.a.q();
                                int startOffset = clippedStart - ((Integer) allTheseWaypoints.get(startIndex)).intValue();
                                if (!offsetRange2.b_5.H()) {
                                    offsetRange2.v();
                                }
                                com.google.android.libraries.navigation.internal.acy.c offsetRangeProto3 = (com.google.android.libraries.navigation.internal.acy.c) offsetRange2.b_5;
                                offsetRangeProto3.b |= 1;
                                offsetRangeProto3.c = startOffset;
                                if (!offsetRange2.b_5.H()) {
                                    offsetRange2.v();
                                }
                                com.google.android.libraries.navigation.internal.acy.c offsetRangeProto4 = (com.google.android.libraries.navigation.internal.acy.c) offsetRange2.b_5;
                                offsetRangeProto4.b |= 2;
                                offsetRangeProto4.d = clippedLength;
                                if (!segmentBuilder.b_5.H()) {
                                    segmentBuilder.v();
                                }
                                com.google.android.libraries.navigation.internal.acy.d segmentProto = (com.google.android.libraries.navigation.internal.acy.d) segmentBuilder.b_5;
                                com.google.android.libraries.navigation.internal.acy.c clippedRange = (com.google.android.libraries.navigation.internal.acy.c) offsetRange2.t();
                                segmentProto.d = clippedRange;
                                segmentProto.c = 3;
                                com.google.android.libraries.navigation.internal.acy.e segmentMetadata = (com.google.android.libraries.navigation.internal.acy.e) metadata.get(startIndex);
                                if (!segmentMetadata.b_5.H()) {
                                    segmentMetadata.v();
                                }
                                com.google.android.libraries.navigation.internal.acy.f segmentMetadataProto = (com.google.android.libraries.navigation.internal.acy.f) segmentMetadata.b_5;
                                com.google.android.libraries.navigation.internal.acy.d builtSegment = (com.google.android.libraries.navigation.internal.acy.d) segmentBuilder.t();
                                com.google.android.libraries.navigation.internal.afb.bz segmentStyles = segmentMetadataProto.e;
                                if (!segmentStyles.c()) {
                                    segmentMetadataProto.e = bi.y(segmentStyles);
                                }
                                segmentMetadataProto.e.add(builtSegment);
                            }
                        }
                        com.google.android.libraries.navigation.internal.acy.i accessibilityBuilder = (com.google.android.libraries.navigation.internal.acy.i) com.google.android.libraries.navigation.internal.acy.j.a.q();
                        com.google.android.libraries.navigation.internal.aep.f streetMetadata = routeData.j;
                        if (streetMetadata == null) {
                            streetMetadata = com.google.android.libraries.navigation.internal.aep.f.a;
                        }
                        if ((streetMetadata.b & 1) != 0) {
                            com.google.android.libraries.navigation.internal.aep.f streetMetadata2 = routeData.j;
                            if (streetMetadata2 == null) {
                                streetMetadata2 = com.google.android.libraries.navigation.internal.aep.f.a;
                            }
                            com.google.android.libraries.navigation.internal.abh.ax streetDetails = streetMetadata2.c;
                            if (streetDetails == null) {
                                streetDetails = com.google.android.libraries.navigation.internal.abh.ax.a;
                            }
                            if (!accessibilityBuilder.b_5.H()) {
                                accessibilityBuilder.v();
                            }
                            com.google.android.libraries.navigation.internal.acy.j accessibilityProto = (com.google.android.libraries.navigation.internal.acy.j) accessibilityBuilder.b_5;
                            accessibilityProto.d = streetDetails;
                            accessibilityProto.b |= 2;
                        }
                        for (int k = 0; k < routeData.h.size(); k++) {
                            // Bit 2 of the segment's b marks its style d as present. Details from
                            // every e entry are appended in order to the metadata at the same
                            // index k.
                            if ((((gi) routeData.h.get(k)).b & 2) != 0) {
                                com.google.android.libraries.navigation.internal.acy.e metadataSegmentProto = (com.google.android.libraries.navigation.internal.acy.e) metadata.get(k);
                                com.google.android.libraries.navigation.internal.abh.b metadataSegmentStyle = ((gi) routeData.h.get(k)).d;
                                if (metadataSegmentStyle == null) {
                                    metadataSegmentStyle = com.google.android.libraries.navigation.internal.abh.b.a;
                                }
                                if (!metadataSegmentProto.b_5.H()) {
                                    metadataSegmentProto.v();
                                }
                                com.google.android.libraries.navigation.internal.acy.f segmentProto = (com.google.android.libraries.navigation.internal.acy.f) metadataSegmentProto.b_5;
                                segmentProto.d = metadataSegmentStyle;
                                segmentProto.b |= 2;
                            }
                            Iterator metadataSegments = ((gi) routeData.h.get(k)).e.iterator();
                            while (metadataSegments.hasNext()) {
                                for (hu segmentDetail : (Iterable<hu>) ((ia) metadataSegments.next()).d) {
                                    com.google.android.libraries.navigation.internal.acy.e metadataSegmentProto = (com.google.android.libraries.navigation.internal.acy.e) metadata.get(k);
                                    com.google.android.libraries.navigation.internal.acy.g detailProto = (com.google.android.libraries.navigation.internal.acy.g) com.google.android.libraries.navigation.internal.acy.h.a.q();
                                    com.google.android.libraries.navigation.internal.abh.av metadataDetailStyle = segmentDetail.e;
                                    if (metadataDetailStyle == null) {
                                        metadataDetailStyle = com.google.android.libraries.navigation.internal.abh.av.a;
                                    }
                                    if (!detailProto.b_5.H()) {
                                        detailProto.v();
                                    }
                                    com.google.android.libraries.navigation.internal.acy.h detailMessage = (com.google.android.libraries.navigation.internal.acy.h) detailProto.b_5;
                                    detailMessage.c = metadataDetailStyle;
                                    detailMessage.b |= 1;
                                    if (!metadataSegmentProto.b_5.H()) {
                                        metadataSegmentProto.v();
                                    }
                                    com.google.android.libraries.navigation.internal.acy.f segmentProto = (com.google.android.libraries.navigation.internal.acy.f) metadataSegmentProto.b_5;
                                    com.google.android.libraries.navigation.internal.acy.h builtDetail = (com.google.android.libraries.navigation.internal.acy.h) detailProto.t();
                                    com.google.android.libraries.navigation.internal.afb.bz details = segmentProto.f;
                                    if (!details.c()) {
                                        segmentProto.f = bi.y(details);
                                    }
                                    segmentProto.f.add(builtDetail);
                                }
                            }
                        }
                        int metadataCount = metadata.size();
                        for (int k = 0; k < metadataCount; k++) {
                            com.google.android.libraries.navigation.internal.acy.f segmentMetadata = (com.google.android.libraries.navigation.internal.acy.f) ((com.google.android.libraries.navigation.internal.acy.e) metadata.get(k))
                                    .t();
                            if (!accessibilityBuilder.b_5.H()) {
                                accessibilityBuilder.v();
                            }
                            com.google.android.libraries.navigation.internal.acy.j accessibilityProto = (com.google.android.libraries.navigation.internal.acy.j) accessibilityBuilder.b_5;
                            com.google.android.libraries.navigation.internal.afb.bz segments = accessibilityProto.e;
                            if (!segments.c()) {
                                accessibilityProto.e = bi.y(segments);
                            }
                            accessibilityProto.e.add(segmentMetadata);
                        }
                        accessibility = Optional.of((com.google.android.libraries.navigation.internal.acy.j) accessibilityBuilder.t());
                    }
                    com.google.android.libraries.navigation.internal.zo.an accessibilityData = com.google.android.libraries.navigation.internal.zo.an.h(accessibility);
                    if (accessibilityData.g()) {
                        // The step id is written on a copy because the built message is not edited
                        // in place. Absent metadata stays absent and becomes acy.j.a below.
                        bi builtAccessibility = (com.google.android.libraries.navigation.internal.acy.j) accessibilityData.c();
                        bb accessibilityCopy = (bb) builtAccessibility.aP(5, null);
                        accessibilityCopy.x(builtAccessibility);
                        com.google.android.libraries.navigation.internal.acy.i accessibilityBuilder = (com.google.android.libraries.navigation.internal.acy.i) accessibilityCopy;
                        if (!accessibilityBuilder.b_5.H()) {
                            accessibilityBuilder.v();
                        }
                        com.google.android.libraries.navigation.internal.acy.j accessibilityProto = (com.google.android.libraries.navigation.internal.acy.j) accessibilityBuilder.b_5;
                        accessibilityProto.b |= 1;
                        accessibilityProto.c = accessibilityStepId;
                        accessibilityData = com.google.android.libraries.navigation.internal.zo.an.j((com.google.android.libraries.navigation.internal.acy.j) accessibilityBuilder.t());
                    }
                    com.google.android.libraries.navigation.internal.acy.j stepAccessibility = (com.google.android.libraries.navigation.internal.acy.j) accessibilityData.e(com.google.android.libraries.navigation.internal.acy.j.a);
                    if (!stepOneofUpdate.b_5.H()) {
                        stepOneofUpdate.v();
                    }
                    com.google.android.libraries.navigation.internal.acx.p stepProto3 = (com.google.android.libraries.navigation.internal.acx.p) stepOneofUpdate.b_5;
                    stepProto3.e = stepAccessibility;
                    stepProto3.b |= 4;
                    stepDecorations.add((com.google.android.libraries.navigation.internal.acx.p) stepOneofUpdate.t());
                }
                com.google.android.libraries.navigation.internal.acx.s decorationsBuilder = (com.google.android.libraries.navigation.internal.acx.s) com.google.android.libraries.navigation.internal.acx.t.a.q();
                if (!decorationsBuilder.b_5.H()) {
                    decorationsBuilder.v();
                }
                com.google.android.libraries.navigation.internal.acx.t decorationsProto = (com.google.android.libraries.navigation.internal.acx.t) decorationsBuilder.b_5;
                com.google.android.libraries.navigation.internal.afb.bz stepList = decorationsProto.b;
                if (!stepList.c()) {
                    decorationsProto.b = bi.y(stepList);
                }
                com.google.android.libraries.navigation.internal.afb.b.m(stepDecorations, decorationsProto.b);
                com.google.android.libraries.navigation.internal.acx.t dynamicArrivalPoints = (com.google.android.libraries.navigation.internal.acx.t) decorationsBuilder.t();
                // The arrival points are handed over before any rendering is scheduled.
                this.decorationManager.b(dynamicArrivalPoints);
                com.google.android.libraries.navigation.internal.sl.a navSessionTag = this.sessionTag;
                long delay = 0L;
                // Delays the new overlay when switching to another driving route during navigation.
                if (previousRoute != null && !navSessionTag.equals(com.google.android.libraries.navigation.internal.sl.a.a)
                        && ((com.google.android.libraries.navigation.internal.bs.b) previousRoute).p
                        && ((com.google.android.libraries.navigation.internal.bs.b) route).p
                        && ((com.google.android.libraries.navigation.internal.bs.b) previousRoute).a.f().j_2
                        == com.google.android.libraries.navigation.internal.aeo.al.DRIVE
                        && ((com.google.android.libraries.navigation.internal.bs.b) previousRoute).a.f().Y
                        != ((com.google.android.libraries.navigation.internal.bs.b) route).a.f().Y) {
                    long newSegmentId = ((com.google.android.libraries.navigation.internal.bs.b) route).a.f().Y;
                    navSessionTag.a();
                    // The delay is navigationConfig.p().p in milliseconds and applies only when
                    // the new selected step's aa equals aeg.be.g. Otherwise the switch still calls
                    // navSessionTag.a() but renders at once.
                    if (((com.google.android.libraries.navigation.internal.bs.b) route).a.f().aa
                            == com.google.android.libraries.navigation.internal.aeg.be.g) {
                        delay = this.navigationConfig.p().p;
                    }
                }
                // The q task and the line creation below are scheduled with the same delay.
                this.scheduler.schedule(new q(this, route, renderCallback), delay, TimeUnit.MILLISECONDS);
                // Lines are created here only when the decoration renderer is absent or maps to
                // false through r. The p task's result is passed to ac on the executor.
                if (!(Boolean) this.decorationRenderer.b(new r()).e(false)) {
                    fd noAppearance = ma.b;
                    com.google.android.libraries.navigation.internal.sl.a sessionTag = this.sessionTag;
                    p createLinesTask = new p(this, route, noAppearance, sessionTag);
                    TimeUnit unit = TimeUnit.MILLISECONDS;
                    bo lineScheduler = this.scheduler;
                    com.google.android.libraries.navigation.internal.zl.c.d(com.google.android.libraries.navigation.internal.zh.ba.d(com.google.android.libraries.navigation.internal.zh.bb.I_HAVE_PERMISSION_TO_USE_RESTRICTED_APIS)
                            ? com.google.android.libraries.navigation.internal.aat.ba.j(com.google.android.libraries.navigation.internal.zh.aq.c(createLinesTask),
                            delay, unit, lineScheduler)
                            : com.google.android.libraries.navigation.internal.aat.ba.j(createLinesTask, delay, unit, lineScheduler),
                            new ac(this, route), this.executor);
                }
            }
        } catch (Throwable exception) {
            if (trace != null) {
                try {
                    Trace.endSection();
                } catch (Throwable suppressed) {
                    exception.addSuppressed(suppressed);
                }
            }
            throw exception;
        }
        if (trace != null) {
            Trace.endSection();
        }
    }

    /**
     * Rebuilds the current route from a copy. Passing isReroute = true makes createOverlayInternal
     * rebuild even though the route equals the shown one. Nothing happens when no route is shown.
     */
    final void recreateOverlay(m mCallback) {
        com.google.android.libraries.navigation.internal.nj.i.b();
        com.google.android.libraries.navigation.internal.bs.h route = currentDirections();
        if (route != null) {
            com.google.android.libraries.navigation.internal.bs.d builder = route.f();
            builder.x();
            createOverlayInternal(builder.I(), true, mCallback);
        }
    }
}
