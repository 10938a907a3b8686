// Stand-in for Play services maps' TileOverlay (com.google.android.gms.maps.model): asks its provider for tiles and caches them.
package com.google.android.gms.maps.model;

import java.util.Collection;
import java.util.HashMap;
import java.util.Map;

public final class TileOverlay {
    private final Collection<TileOverlay> owner;
    private final TileProvider tileProvider;
    private final Map<String, Tile> cache = new HashMap<>();

    public TileOverlay(Collection<TileOverlay> owner, TileOverlayOptions options) {
        this.owner = owner;
        this.tileProvider = options.tileProvider;
    }

    /** The tile the map would draw at x, y, zoom (cached until clearTileCache). */
    public Tile getTile(int x, int y, int zoom) {
        return cache.computeIfAbsent(x + "/" + y + "/" + zoom, k -> tileProvider.getTile(x, y, zoom));
    }

    public void clearTileCache() {
        cache.clear();
    }

    public void remove() {
        owner.remove(this);
    }
}
