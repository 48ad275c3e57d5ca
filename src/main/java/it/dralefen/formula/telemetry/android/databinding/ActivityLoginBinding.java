/*
 * Holds direct references to the login layout's two text inputs, spinner, button, label and root.
 * inflate builds the view tree without attaching it, adds it to the parent only on request, and
 * then hands the tree to bind. bind looks up each child by ID in a fixed order and stops at the
 * first one that is missing, throwing a NullPointerException that names that resource. A binding
 * that is built has every field filled.
 */
package it.dralefen.formula.telemetry.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import it.dralefen.formula.telemetry.android.R;

public final class ActivityLoginBinding implements ViewBinding {
    @NonNull
    private final RelativeLayout rootView;

    @NonNull
    public final EditText emailInput;

    @NonNull
    public final ProgressBar iconSpn;

    @NonNull
    public final Button loginBtn;

    /**
     * main is the root view itself, cast rather than looked up, so it is the same object that
     * getRoot returns.
     */
    @NonNull
    public final RelativeLayout main;

    @NonNull
    public final TextView noLogin;

    @NonNull
    public final EditText passwordInput;

    private ActivityLoginBinding(@NonNull RelativeLayout rootView, @NonNull EditText emailInput,
            @NonNull ProgressBar iconSpn, @NonNull Button loginBtn, @NonNull RelativeLayout main,
            @NonNull TextView noLogin, @NonNull EditText passwordInput) {
        this.rootView = rootView;
        this.emailInput = emailInput;
        this.iconSpn = iconSpn;
        this.loginBtn = loginBtn;
        this.main = main;
        this.noLogin = noLogin;
        this.passwordInput = passwordInput;
    }

    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ActivityLoginBinding inflate(@NonNull LayoutInflater inflater) {
        // With no parent, the view is never attached.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityLoginBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToRoot is always false, so the returned view is the layout's own root; adding it
        // by hand afterwards needs a non-null parent whenever attachToParent is true.
        View root = inflater.inflate(R.layout.activity_login, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivityLoginBinding bind(@NonNull View rootView) {
        // The body of this method is generated in a way you would not otherwise write.
        int id;
        // Each failed lookup breaks out past the return while id still holds the failing ID. For
        // example, with no login_btn in the tree, id keeps R.id.login_btn and the message names
        // it.
        missingId: {
            id = R.id.email_input;
            EditText emailInput = ViewBindings.findChildViewById(rootView, id);
            if (emailInput == null) {
                break missingId;
            }

            id = R.id.icon_spn;
            ProgressBar iconSpn = ViewBindings.findChildViewById(rootView, id);
            if (iconSpn == null) {
                break missingId;
            }

            id = R.id.login_btn;
            Button loginBtn = ViewBindings.findChildViewById(rootView, id);
            if (loginBtn == null) {
                break missingId;
            }

            // The root must be a RelativeLayout, or this cast throws ClassCastException.
            RelativeLayout main = (RelativeLayout) rootView;

            id = R.id.no_login;
            TextView noLogin = ViewBindings.findChildViewById(rootView, id);
            if (noLogin == null) {
                break missingId;
            }

            id = R.id.password_input;
            EditText passwordInput = ViewBindings.findChildViewById(rootView, id);
            if (passwordInput == null) {
                break missingId;
            }

            return new ActivityLoginBinding((RelativeLayout) rootView, emailInput, iconSpn,
                    loginBtn, main, noLogin, passwordInput);
        }
        // getResourceName gives the full package:type/name form, so the message identifies the
        // exact view.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
