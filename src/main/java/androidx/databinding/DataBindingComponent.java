package androidx.databinding;

/** Generated per app by the data binding compiler; the app binds through no component methods. */
public interface DataBindingComponent {
}
