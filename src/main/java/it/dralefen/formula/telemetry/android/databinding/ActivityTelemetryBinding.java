/*
 * Binds the main screen's layout: a DrawerLayout root holding the included app bar and the
 * navigation view. inflate builds the tree unattached, optionally adds it to the parent, then
 * calls bind. bind checks the app bar first and binds it through AppBarTelemetryBinding, then
 * looks up nav_view; the first missing ID ends in a NullPointerException that names it.
 */
package it.dralefen.formula.telemetry.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.navigation.NavigationView;

import it.dralefen.formula.telemetry.android.R;

public final class ActivityTelemetryBinding implements ViewBinding {
    @NonNull
    private final DrawerLayout rootView;

    /**
     * A nested binding rather than a plain view, so callers reach the toolbar through it.
     */
    @NonNull
    public final AppBarTelemetryBinding appBarTelemetry;

    @NonNull
    public final DrawerLayout drawerLayout;

    @NonNull
    public final NavigationView navView;

    private ActivityTelemetryBinding(@NonNull DrawerLayout rootView,
            @NonNull AppBarTelemetryBinding appBarTelemetry, @NonNull DrawerLayout drawerLayout,
            @NonNull NavigationView navView) {
        this.rootView = rootView;
        this.appBarTelemetry = appBarTelemetry;
        this.drawerLayout = drawerLayout;
        this.navView = navView;
    }

    @Override
    @NonNull
    public DrawerLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ActivityTelemetryBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityTelemetryBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Parent is used only for layout parameters here; when attachToParent is true, the parent
        // must be non-null.
        View root = inflater.inflate(R.layout.activity_telemetry, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivityTelemetryBinding bind(@NonNull View rootView) {
        // The body of this method is generated in a way you would not otherwise write.
        int id;
        missingId: {
            id = R.id.app_bar_telemetry;
            View appBarTelemetry = ViewBindings.findChildViewById(rootView, id);
            if (appBarTelemetry == null) {
                break missingId;
            }
            // A missing toolbar inside the app bar throws from the nested bind, before nav_view is
            // checked.
            AppBarTelemetryBinding binding_appBarTelemetry = AppBarTelemetryBinding.bind(appBarTelemetry);

            // drawerLayout and the root are the same object, cast without a lookup.
            DrawerLayout drawerLayout = (DrawerLayout) rootView;

            id = R.id.nav_view;
            NavigationView navView = ViewBindings.findChildViewById(rootView, id);
            if (navView == null) {
                break missingId;
            }

            return new ActivityTelemetryBinding((DrawerLayout) rootView, binding_appBarTelemetry,
                    drawerLayout, navView);
        }
        // id still holds whichever lookup failed, either the app bar or the navigation view.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
