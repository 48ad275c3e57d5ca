/*
 * Binds the views of the race_table_row layout into one object with a typed field per column:
 * thirteen text cells and three image cells (both damage columns and the team column). inflate
 * builds the layout and hands its root to bind, and bind can also be called directly on a view
 * that already exists. bind resolves every child before it calls the private constructor, so a
 * binding is either complete or never built. The field names drop the underscores of the layout
 * ids, so colDAMAGER and colDAMAGEUR come from col_DAMAGE_R and col_DAMAGE_UR.
 */
package it.dralefen.formula.telemetry.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import it.dralefen.formula.telemetry.android.R;

public final class RaceTableRowBinding implements ViewBinding {
  /**
   * Holds the same object as racetablerow, because bind passes the cast root view for both
   * parameters.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView colBEST;

  @NonNull
  public final ImageView colDAMAGER;

  @NonNull
  public final ImageView colDAMAGEUR;

  @NonNull
  public final TextView colDRIVER;

  @NonNull
  public final TextView colDT;

  @NonNull
  public final TextView colGAP;

  @NonNull
  public final TextView colNUM;

  @NonNull
  public final TextView colPEN;

  @NonNull
  public final TextView colPOS;

  @NonNull
  public final TextView colRES;

  @NonNull
  public final TextView colSEG;

  @NonNull
  public final TextView colSTATE;

  @NonNull
  public final TextView colSTINT;

  @NonNull
  public final ImageView colTEAM;

  @NonNull
  public final TextView colTYRE;

  @NonNull
  public final TextView colWAR;

  @NonNull
  public final LinearLayout racetablerow;

  private RaceTableRowBinding(@NonNull LinearLayout rootView, @NonNull TextView colBEST,
      @NonNull ImageView colDAMAGER, @NonNull ImageView colDAMAGEUR, @NonNull TextView colDRIVER,
      @NonNull TextView colDT, @NonNull TextView colGAP, @NonNull TextView colNUM,
      @NonNull TextView colPEN, @NonNull TextView colPOS, @NonNull TextView colRES,
      @NonNull TextView colSEG, @NonNull TextView colSTATE, @NonNull TextView colSTINT,
      @NonNull ImageView colTEAM, @NonNull TextView colTYRE, @NonNull TextView colWAR,
      @NonNull LinearLayout racetablerow) {
    this.rootView = rootView;
    this.colBEST = colBEST;
    this.colDAMAGER = colDAMAGER;
    this.colDAMAGEUR = colDAMAGEUR;
    this.colDRIVER = colDRIVER;
    this.colDT = colDT;
    this.colGAP = colGAP;
    this.colNUM = colNUM;
    this.colPEN = colPEN;
    this.colPOS = colPOS;
    this.colRES = colRES;
    this.colSEG = colSEG;
    this.colSTATE = colSTATE;
    this.colSTINT = colSTINT;
    this.colTEAM = colTEAM;
    this.colTYRE = colTYRE;
    this.colWAR = colWAR;
    this.racetablerow = racetablerow;
  }

  /**
   * Returns the root typed as LinearLayout, the row container every cell sits in, so callers need
   * no cast.
   */
  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Uses no parent and no attaching, so the root gets no layout params from a container and must
   * be placed by the caller.
   */
  @NonNull
  public static RaceTableRowBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RaceTableRowBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params here. Attaching is done by the addView below rather
    // than by the inflater, because inflating with attaching on returns the parent, while bind
    // needs the row root itself.
    View root = inflater.inflate(R.layout.race_table_row, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Throws NullPointerException at the first missing child instead of returning null. A root that
   * is not a LinearLayout fails the cast before the constructor runs.
   */
  @NonNull
  public static RaceTableRowBinding bind(@NonNull View rootView) {
    // Looks up each required child in turn; the first missing one is reported by its id.
    int id;
    // Each null lookup breaks out of this labelled block and leaves id set to the child that
    // failed. For example, if col_PEN is missing, the first seven lookups (BEST through NUM)
    // succeed, id becomes R.id.col_PEN, and the throw reports that id while the later children are
    // never looked up.
    missingId: {
      id = R.id.col_BEST;
      TextView colBEST = ViewBindings.findChildViewById(rootView, id);
      if (colBEST == null) {
        break missingId;
      }

      id = R.id.col_DAMAGE_R;
      // The ImageView type is fixed by this assignment, so an id that matches a view of another
      // kind fails with a cast error rather than a null.
      ImageView colDAMAGER = ViewBindings.findChildViewById(rootView, id);
      if (colDAMAGER == null) {
        break missingId;
      }

      id = R.id.col_DAMAGE_UR;
      ImageView colDAMAGEUR = ViewBindings.findChildViewById(rootView, id);
      if (colDAMAGEUR == null) {
        break missingId;
      }

      id = R.id.col_DRIVER;
      TextView colDRIVER = ViewBindings.findChildViewById(rootView, id);
      if (colDRIVER == null) {
        break missingId;
      }

      id = R.id.col_DT;
      TextView colDT = ViewBindings.findChildViewById(rootView, id);
      if (colDT == null) {
        break missingId;
      }

      id = R.id.col_GAP;
      TextView colGAP = ViewBindings.findChildViewById(rootView, id);
      if (colGAP == null) {
        break missingId;
      }

      id = R.id.col_NUM;
      TextView colNUM = ViewBindings.findChildViewById(rootView, id);
      if (colNUM == null) {
        break missingId;
      }

      id = R.id.col_PEN;
      TextView colPEN = ViewBindings.findChildViewById(rootView, id);
      if (colPEN == null) {
        break missingId;
      }

      id = R.id.col_POS;
      TextView colPOS = ViewBindings.findChildViewById(rootView, id);
      if (colPOS == null) {
        break missingId;
      }

      id = R.id.col_RES;
      TextView colRES = ViewBindings.findChildViewById(rootView, id);
      if (colRES == null) {
        break missingId;
      }

      id = R.id.col_SEG;
      TextView colSEG = ViewBindings.findChildViewById(rootView, id);
      if (colSEG == null) {
        break missingId;
      }

      id = R.id.col_STATE;
      TextView colSTATE = ViewBindings.findChildViewById(rootView, id);
      if (colSTATE == null) {
        break missingId;
      }

      id = R.id.col_STINT;
      TextView colSTINT = ViewBindings.findChildViewById(rootView, id);
      if (colSTINT == null) {
        break missingId;
      }

      id = R.id.col_TEAM;
      ImageView colTEAM = ViewBindings.findChildViewById(rootView, id);
      if (colTEAM == null) {
        break missingId;
      }

      id = R.id.col_TYRE;
      TextView colTYRE = ViewBindings.findChildViewById(rootView, id);
      if (colTYRE == null) {
        break missingId;
      }

      id = R.id.col_WAR;
      TextView colWAR = ViewBindings.findChildViewById(rootView, id);
      if (colWAR == null) {
        break missingId;
      }

      // The root is the row container itself, so it is cast rather than looked up. The same
      // reference then fills both rootView and racetablerow.
      LinearLayout racetablerow = (LinearLayout) rootView;

      return new RaceTableRowBinding((LinearLayout) rootView, colBEST, colDAMAGER, colDAMAGEUR,
          colDRIVER, colDT, colGAP, colNUM, colPEN, colPOS, colRES, colSEG, colSTATE, colSTINT,
          colTEAM, colTYRE, colWAR, racetablerow);
    }
    // Only reached through a break, so id is always the child whose lookup returned null.
    // getResourceName turns it into its package:type/entry name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
