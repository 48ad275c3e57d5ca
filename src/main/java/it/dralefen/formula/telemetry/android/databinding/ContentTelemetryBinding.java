/*
 * Binds the content layout, whose ConstraintLayout root is the only view it exposes. inflate
 * builds the tree unattached, optionally adds it to the parent, then calls bind. bind looks up no
 * children, so it cannot fail on a missing ID.
 */
package it.dralefen.formula.telemetry.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import it.dralefen.formula.telemetry.android.R;

public final class ContentTelemetryBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    private ContentTelemetryBinding(@NonNull ConstraintLayout rootView) {
        this.rootView = rootView;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ContentTelemetryBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ContentTelemetryBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.content_telemetry, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ContentTelemetryBinding bind(@NonNull View rootView) {
        // The explicit check makes a null root fail here with a clear message, since no child
        // lookup would touch it first.
        if (rootView == null) {
            throw new NullPointerException("rootView");
        }

        // The root must be a ConstraintLayout, or this cast throws ClassCastException.
        return new ContentTelemetryBinding((ConstraintLayout) rootView);
    }
}
