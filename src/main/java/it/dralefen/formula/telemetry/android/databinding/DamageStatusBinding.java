/*
 * Gives typed access to the views of the damage_status layout, so callers reach each car part,
 * brake, wheel and damage label through a field instead of repeated id lookups. A caller either
 * uses an inflate overload, which inflates the layout and hands the new root to bind, or passes an
 * already inflated root straight to bind. bind resolves the ids in a fixed order and stops at the
 * first one it cannot find, throwing with that id's resource name. Only when every lookup succeeds
 * does it call the private constructor, so a returned binding never holds a null view. The root
 * RelativeLayout also fills the damageLayout field, so both refer to one object.
 */
package it.dralefen.formula.telemetry.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import it.dralefen.formula.telemetry.android.R;

/**
 * Every field is final and set once in the constructor, so a binding keeps pointing at the same
 * view objects for its whole life; a newly inflated layout needs a new bind call.
 */
public final class DamageStatusBinding implements ViewBinding {
  /**
   * Root of the layout, returned by getRoot; bind casts the incoming view to RelativeLayout, so a
   * root of any other class fails with a ClassCastException rather than the missing-view
   * exception.
   */
  @NonNull
  private final RelativeLayout rootView;

  /**
   * Public fields follow the alphabetical order of their layout ids, and the constructor
   * parameters and bind lookups use the same order, so adding or removing a view means changing
   * all three in step.
   */
  @NonNull
  public final ImageView brakeFL;

  @NonNull
  public final ImageView brakeFR;

  @NonNull
  public final ImageView brakeRL;

  @NonNull
  public final ImageView brakeRR;

  @NonNull
  public final ImageView car;

  @NonNull
  public final TextView damageDiffusor;

  @NonNull
  public final TextView damageFloor;

  /**
   * Not searched for by id: bind fills it with the root view itself, so it is the same object as
   * rootView and has no entry in the missing-view check.
   */
  @NonNull
  public final RelativeLayout damageLayout;

  @NonNull
  public final TextView damageSidePod;

  @NonNull
  public final TextView damageWheelFL;

  @NonNull
  public final TextView damageWheelFR;

  @NonNull
  public final TextView damageWheelRL;

  @NonNull
  public final TextView damageWheelRR;

  @NonNull
  public final TextView damageWingFL;

  @NonNull
  public final TextView damageWingFR;

  @NonNull
  public final TextView damageWingRear;

  @NonNull
  public final ImageView diffusor;

  @NonNull
  public final ImageView floorBottom;

  @NonNull
  public final ImageView floorMiddleBottom;

  @NonNull
  public final ImageView floorMiddleTop;

  @NonNull
  public final ImageView floorTop;

  @NonNull
  public final ImageView sidepod;

  @NonNull
  public final ImageView wheelFLExt;

  @NonNull
  public final ImageView wheelFLInt;

  @NonNull
  public final ImageView wheelFRExt;

  @NonNull
  public final ImageView wheelFRInt;

  @NonNull
  public final ImageView wheelRLExt;

  @NonNull
  public final ImageView wheelRLInt;

  @NonNull
  public final ImageView wheelRRExt;

  @NonNull
  public final ImageView wheelRRInt;

  @NonNull
  public final ImageView wingFL;

  @NonNull
  public final ImageView wingFR;

  @NonNull
  public final ImageView wingRear;

  /**
   * Private so instances come only from bind, which has already checked every argument; arguments
   * are positional and many share a type, so swapping two ImageView or TextView arguments still
   * compiles but wires a field to the wrong view.
   */
  private DamageStatusBinding(@NonNull RelativeLayout rootView, @NonNull ImageView brakeFL,
      @NonNull ImageView brakeFR, @NonNull ImageView brakeRL, @NonNull ImageView brakeRR,
      @NonNull ImageView car, @NonNull TextView damageDiffusor, @NonNull TextView damageFloor,
      @NonNull RelativeLayout damageLayout, @NonNull TextView damageSidePod,
      @NonNull TextView damageWheelFL, @NonNull TextView damageWheelFR,
      @NonNull TextView damageWheelRL, @NonNull TextView damageWheelRR,
      @NonNull TextView damageWingFL, @NonNull TextView damageWingFR,
      @NonNull TextView damageWingRear, @NonNull ImageView diffusor, @NonNull ImageView floorBottom,
      @NonNull ImageView floorMiddleBottom, @NonNull ImageView floorMiddleTop,
      @NonNull ImageView floorTop, @NonNull ImageView sidepod, @NonNull ImageView wheelFLExt,
      @NonNull ImageView wheelFLInt, @NonNull ImageView wheelFRExt, @NonNull ImageView wheelFRInt,
      @NonNull ImageView wheelRLExt, @NonNull ImageView wheelRLInt, @NonNull ImageView wheelRRExt,
      @NonNull ImageView wheelRRInt, @NonNull ImageView wingFL, @NonNull ImageView wingFR,
      @NonNull ImageView wingRear) {
    this.rootView = rootView;
    this.brakeFL = brakeFL;
    this.brakeFR = brakeFR;
    this.brakeRL = brakeRL;
    this.brakeRR = brakeRR;
    this.car = car;
    this.damageDiffusor = damageDiffusor;
    this.damageFloor = damageFloor;
    this.damageLayout = damageLayout;
    this.damageSidePod = damageSidePod;
    this.damageWheelFL = damageWheelFL;
    this.damageWheelFR = damageWheelFR;
    this.damageWheelRL = damageWheelRL;
    this.damageWheelRR = damageWheelRR;
    this.damageWingFL = damageWingFL;
    this.damageWingFR = damageWingFR;
    this.damageWingRear = damageWingRear;
    this.diffusor = diffusor;
    this.floorBottom = floorBottom;
    this.floorMiddleBottom = floorMiddleBottom;
    this.floorMiddleTop = floorMiddleTop;
    this.floorTop = floorTop;
    this.sidepod = sidepod;
    this.wheelFLExt = wheelFLExt;
    this.wheelFLInt = wheelFLInt;
    this.wheelFRExt = wheelFRExt;
    this.wheelFRInt = wheelFRInt;
    this.wheelRLExt = wheelRLExt;
    this.wheelRLInt = wheelRLInt;
    this.wheelRRExt = wheelRRExt;
    this.wheelRRInt = wheelRRInt;
    this.wingFL = wingFL;
    this.wingFR = wingFR;
    this.wingRear = wingRear;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    // Returns the exact view bind received, so for a binding built by inflate this is the freshly
    // inflated layout root, not the parent it may have been added to.
    return rootView;
  }

  /**
   * Inflates with no parent, so the root gets no layout params from a container and is not
   * attached; the caller must place getRoot into a view tree itself.
   */
  @NonNull
  public static DamageStatusBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DamageStatusBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attachToRoot false so the inflater returns the layout root itself rather than
    // the parent, while passing parent still lets the root's layout params be generated for that
    // container type.
    View root = inflater.inflate(R.layout.damage_status, parent, false);
    // Attaching is done by hand after inflation; with attachToParent true, parent must be non-null
    // because addView is called on it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs after any attach, so a layout lacking a required id throws only after its root has
    // already been added to parent.
    return bind(root);
  }

  @NonNull
  public static DamageStatusBinding bind(@NonNull View rootView) {
    // Each lookup records its id, so the first missing view can be named in the exception.
    int id;
    // The labeled block works as a forward jump: a failed lookup breaks out with id still holding
    // the failing id, and full success returns from inside the block, so the code after it runs
    // only on failure.
    missingId: {
      // findChildViewById searches the root's descendants and casts the result to the declared
      // type, so a view with this id but another class throws ClassCastException here rather than
      // breaking out.
      id = R.id.brakeFL;
      ImageView brakeFL = ViewBindings.findChildViewById(rootView, id);
      if (brakeFL == null) {
        break missingId;
      }

      id = R.id.brakeFR;
      ImageView brakeFR = ViewBindings.findChildViewById(rootView, id);
      if (brakeFR == null) {
        break missingId;
      }

      id = R.id.brakeRL;
      ImageView brakeRL = ViewBindings.findChildViewById(rootView, id);
      if (brakeRL == null) {
        break missingId;
      }

      id = R.id.brakeRR;
      ImageView brakeRR = ViewBindings.findChildViewById(rootView, id);
      if (brakeRR == null) {
        break missingId;
      }

      id = R.id.car;
      ImageView car = ViewBindings.findChildViewById(rootView, id);
      if (car == null) {
        break missingId;
      }

      id = R.id.damageDiffusor;
      TextView damageDiffusor = ViewBindings.findChildViewById(rootView, id);
      if (damageDiffusor == null) {
        break missingId;
      }

      id = R.id.damageFloor;
      TextView damageFloor = ViewBindings.findChildViewById(rootView, id);
      if (damageFloor == null) {
        break missingId;
      }

      // The root is reused instead of looked up, because findChildViewById searches only below the
      // root; this cast runs before the remaining lookups, so a non-RelativeLayout root throws
      // here even if later views are missing.
      RelativeLayout damageLayout = (RelativeLayout) rootView;

      id = R.id.damageSidePod;
      TextView damageSidePod = ViewBindings.findChildViewById(rootView, id);
      if (damageSidePod == null) {
        break missingId;
      }

      id = R.id.damageWheelFL;
      TextView damageWheelFL = ViewBindings.findChildViewById(rootView, id);
      if (damageWheelFL == null) {
        break missingId;
      }

      id = R.id.damageWheelFR;
      TextView damageWheelFR = ViewBindings.findChildViewById(rootView, id);
      if (damageWheelFR == null) {
        break missingId;
      }

      id = R.id.damageWheelRL;
      TextView damageWheelRL = ViewBindings.findChildViewById(rootView, id);
      if (damageWheelRL == null) {
        break missingId;
      }

      id = R.id.damageWheelRR;
      TextView damageWheelRR = ViewBindings.findChildViewById(rootView, id);
      if (damageWheelRR == null) {
        break missingId;
      }

      id = R.id.damageWingFL;
      TextView damageWingFL = ViewBindings.findChildViewById(rootView, id);
      if (damageWingFL == null) {
        break missingId;
      }

      id = R.id.damageWingFR;
      TextView damageWingFR = ViewBindings.findChildViewById(rootView, id);
      if (damageWingFR == null) {
        break missingId;
      }

      id = R.id.damageWingRear;
      TextView damageWingRear = ViewBindings.findChildViewById(rootView, id);
      if (damageWingRear == null) {
        break missingId;
      }

      id = R.id.diffusor;
      ImageView diffusor = ViewBindings.findChildViewById(rootView, id);
      if (diffusor == null) {
        break missingId;
      }

      id = R.id.floorBottom;
      ImageView floorBottom = ViewBindings.findChildViewById(rootView, id);
      if (floorBottom == null) {
        break missingId;
      }

      id = R.id.floorMiddleBottom;
      ImageView floorMiddleBottom = ViewBindings.findChildViewById(rootView, id);
      if (floorMiddleBottom == null) {
        break missingId;
      }

      id = R.id.floorMiddleTop;
      ImageView floorMiddleTop = ViewBindings.findChildViewById(rootView, id);
      if (floorMiddleTop == null) {
        break missingId;
      }

      id = R.id.floorTop;
      ImageView floorTop = ViewBindings.findChildViewById(rootView, id);
      if (floorTop == null) {
        break missingId;
      }

      id = R.id.sidepod;
      ImageView sidepod = ViewBindings.findChildViewById(rootView, id);
      if (sidepod == null) {
        break missingId;
      }

      // Each wheel has separate Ext and Int views with their own ids, and both must be present; a
      // missing wheelFLInt is reported even when wheelFLExt was found.
      id = R.id.wheelFLExt;
      ImageView wheelFLExt = ViewBindings.findChildViewById(rootView, id);
      if (wheelFLExt == null) {
        break missingId;
      }

      id = R.id.wheelFLInt;
      ImageView wheelFLInt = ViewBindings.findChildViewById(rootView, id);
      if (wheelFLInt == null) {
        break missingId;
      }

      id = R.id.wheelFRExt;
      ImageView wheelFRExt = ViewBindings.findChildViewById(rootView, id);
      if (wheelFRExt == null) {
        break missingId;
      }

      id = R.id.wheelFRInt;
      ImageView wheelFRInt = ViewBindings.findChildViewById(rootView, id);
      if (wheelFRInt == null) {
        break missingId;
      }

      id = R.id.wheelRLExt;
      ImageView wheelRLExt = ViewBindings.findChildViewById(rootView, id);
      if (wheelRLExt == null) {
        break missingId;
      }

      id = R.id.wheelRLInt;
      ImageView wheelRLInt = ViewBindings.findChildViewById(rootView, id);
      if (wheelRLInt == null) {
        break missingId;
      }

      id = R.id.wheelRRExt;
      ImageView wheelRRExt = ViewBindings.findChildViewById(rootView, id);
      if (wheelRRExt == null) {
        break missingId;
      }

      id = R.id.wheelRRInt;
      ImageView wheelRRInt = ViewBindings.findChildViewById(rootView, id);
      if (wheelRRInt == null) {
        break missingId;
      }

      id = R.id.wingFL;
      ImageView wingFL = ViewBindings.findChildViewById(rootView, id);
      if (wingFL == null) {
        break missingId;
      }

      id = R.id.wingFR;
      ImageView wingFR = ViewBindings.findChildViewById(rootView, id);
      if (wingFR == null) {
        break missingId;
      }

      id = R.id.wingRear;
      ImageView wingRear = ViewBindings.findChildViewById(rootView, id);
      if (wingRear == null) {
        break missingId;
      }

      // Reached only when every lookup found its view; the root is cast again for the rootView
      // parameter and damageLayout passes the same object.
      return new DamageStatusBinding((RelativeLayout) rootView, brakeFL, brakeFR, brakeRL, brakeRR,
          car, damageDiffusor, damageFloor, damageLayout, damageSidePod, damageWheelFL,
          damageWheelFR, damageWheelRL, damageWheelRR, damageWingFL, damageWingFR, damageWingRear,
          diffusor, floorBottom, floorMiddleBottom, floorMiddleTop, floorTop, sidepod, wheelFLExt,
          wheelFLInt, wheelFRExt, wheelFRInt, wheelRLExt, wheelRLInt, wheelRRExt, wheelRRInt, wingFL,
          wingFR, wingRear);
    }
    // Turns the numeric id left by the break into its resource name of the form
    // package:type/entry; for example, a layout without sidepod yields a name ending in
    // id/sidepod.
    String missingId = rootView.getResources().getResourceName(id);
    // The failure is an unchecked NullPointerException, so neither bind nor inflate declares it,
    // and a layout missing any bound id fails on the first call instead of leaving a null field.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
