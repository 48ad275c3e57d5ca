/*
 * Binds R.layout.fragment_status. inflate turns the layout into a view tree, adds it to the parent
 * when asked, and passes its root to bind. bind fetches nine views by id in a fixed order and
 * stops at the first absent one. Only a complete set reaches the private constructor, so every
 * field of a binding is non-null and belongs to the same tree as getRoot. Callers keep the binding
 * for the life of that tree and reach the views through its fields instead of searching again.
 */
package it.dralefen.formula.telemetry.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import it.dralefen.formula.telemetry.android.R;

/**
 * Holds every view with an id in R.layout.fragment_status under a ScrollView root. graph is the
 * container that receives the damage or the temperature panel.
 */
public final class FragmentStatusBinding implements ViewBinding {
  /**
   * The same object bind received, narrowed to ScrollView; getRoot returns it with that type so
   * callers need no cast.
   */
  @NonNull
  private final ScrollView rootView;

  @NonNull
  public final Button damageBtn;

  @NonNull
  public final Spinner drivers;

  @NonNull
  public final TextView fuel;

  @NonNull
  public final LinearLayout graph;

  @NonNull
  public final ImageButton refresh;

  @NonNull
  public final Button tempBtn;

  @NonNull
  public final TextView tyreAge;

  @NonNull
  public final ImageView tyreType;

  @NonNull
  public final TextView warning;

  private FragmentStatusBinding(@NonNull ScrollView rootView, @NonNull Button damageBtn,
      @NonNull Spinner drivers, @NonNull TextView fuel, @NonNull LinearLayout graph,
      @NonNull ImageButton refresh, @NonNull Button tempBtn, @NonNull TextView tyreAge,
      @NonNull ImageView tyreType, @NonNull TextView warning) {
    this.rootView = rootView;
    this.damageBtn = damageBtn;
    this.drivers = drivers;
    this.fuel = fuel;
    this.graph = graph;
    this.refresh = refresh;
    this.tempBtn = tempBtn;
    this.tyreAge = tyreAge;
    this.tyreType = tyreType;
    this.warning = warning;
  }

  @Override
  @NonNull
  public ScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentStatusBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentStatusBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated unattached so that bind receives the layout's own root; attaching is done by hand.
    View root = inflater.inflate(R.layout.fragment_status, parent, false);
    // attachToParent with a null parent throws NullPointerException here.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentStatusBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    missingId: {
      id = R.id.damageBtn;
      // findChildViewById looks only through the root's children, so a root that is not a
      // ViewGroup fails this first lookup and the message names damageBtn. A view with this id but
      // of another class fails the assignment with ClassCastException.
      Button damageBtn = ViewBindings.findChildViewById(rootView, id);
      if (damageBtn == null) {
        break missingId;
      }

      id = R.id.drivers;
      Spinner drivers = ViewBindings.findChildViewById(rootView, id);
      if (drivers == null) {
        break missingId;
      }

      // The lookup order decides which id is reported: if fuel and warning are both absent, the
      // message names fuel, since the search stops there.
      id = R.id.fuel;
      TextView fuel = ViewBindings.findChildViewById(rootView, id);
      if (fuel == null) {
        break missingId;
      }

      id = R.id.graph;
      LinearLayout graph = ViewBindings.findChildViewById(rootView, id);
      if (graph == null) {
        break missingId;
      }

      id = R.id.refresh;
      ImageButton refresh = ViewBindings.findChildViewById(rootView, id);
      if (refresh == null) {
        break missingId;
      }

      id = R.id.tempBtn;
      Button tempBtn = ViewBindings.findChildViewById(rootView, id);
      if (tempBtn == null) {
        break missingId;
      }

      id = R.id.tyreAge;
      TextView tyreAge = ViewBindings.findChildViewById(rootView, id);
      if (tyreAge == null) {
        break missingId;
      }

      id = R.id.tyreType;
      ImageView tyreType = ViewBindings.findChildViewById(rootView, id);
      if (tyreType == null) {
        break missingId;
      }

      id = R.id.warning;
      TextView warning = ViewBindings.findChildViewById(rootView, id);
      if (warning == null) {
        break missingId;
      }

      // A root that is not a ScrollView throws ClassCastException here.
      return new FragmentStatusBinding((ScrollView) rootView, damageBtn, drivers, fuel, graph,
          refresh, tempBtn, tyreAge, tyreType, warning);
    }
    // id still holds the last id looked up, which is the one that was not found.
    String missingId = rootView.getResources().getResourceName(id);
    // getResourceName gives the id in its package:type/entry form, and the failure surfaces as a
    // NullPointerException rather than a layout error.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
