/*
 * Binds the views of the qualify_table_row layout into one object with a typed field per column,
 * so callers reach each cell without doing their own id lookups. A binding comes either from
 * inflate, which builds the layout and passes its root to bind, or from bind on a view that
 * already exists. Both paths end in the private constructor, which only ever receives views that
 * bind has found. Every field is final and set once, so a binding stays tied to the same views for
 * its whole life.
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

public final class QualifyTableRowBinding implements ViewBinding {
  /**
   * Holds the same object as qualifytablerow, because bind casts the single root view and passes
   * it for both parameters.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView colDRIVER;

  @NonNull
  public final TextView colGAP;

  @NonNull
  public final TextView colNUM;

  @NonNull
  public final TextView colPOS;

  @NonNull
  public final TextView colRES;

  @NonNull
  public final TextView colS1;

  @NonNull
  public final TextView colS2;

  @NonNull
  public final TextView colS3;

  @NonNull
  public final TextView colSTATE;

  @NonNull
  public final TextView colSTINT;

  @NonNull
  public final ImageView colTEAM;

  @NonNull
  public final TextView colTIME;

  @NonNull
  public final TextView colTYRE;

  @NonNull
  public final LinearLayout qualifytablerow;

  private QualifyTableRowBinding(@NonNull LinearLayout rootView, @NonNull TextView colDRIVER,
      @NonNull TextView colGAP, @NonNull TextView colNUM, @NonNull TextView colPOS,
      @NonNull TextView colRES, @NonNull TextView colS1, @NonNull TextView colS2,
      @NonNull TextView colS3, @NonNull TextView colSTATE, @NonNull TextView colSTINT,
      @NonNull ImageView colTEAM, @NonNull TextView colTIME, @NonNull TextView colTYRE,
      @NonNull LinearLayout qualifytablerow) {
    this.rootView = rootView;
    this.colDRIVER = colDRIVER;
    this.colGAP = colGAP;
    this.colNUM = colNUM;
    this.colPOS = colPOS;
    this.colRES = colRES;
    this.colS1 = colS1;
    this.colS2 = colS2;
    this.colS3 = colS3;
    this.colSTATE = colSTATE;
    this.colSTINT = colSTINT;
    this.colTEAM = colTEAM;
    this.colTIME = colTIME;
    this.colTYRE = colTYRE;
    this.qualifytablerow = qualifytablerow;
  }

  /**
   * Returns the root typed as LinearLayout rather than View, so callers get the row container
   * without casting.
   */
  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * With a null parent the inflater builds no layout params for the root, and the row is left
   * detached for the caller to place.
   */
  @NonNull
  public static QualifyTableRowBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static QualifyTableRowBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the inflater can build layout params that suit it. Attaching is
    // kept false here and done by addView instead, so root is always the row itself and never the
    // parent, which is what bind needs.
    View root = inflater.inflate(R.layout.qualify_table_row, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Never returns null: a missing child ends in NullPointerException, and a root that is not a
   * LinearLayout fails the cast further down. So every field of a returned binding is set.
   */
  @NonNull
  public static QualifyTableRowBinding bind(@NonNull View rootView) {
    // Looks up each required child in turn; the first missing one is reported by its id.
    int id;
    // A failed lookup breaks out of this labelled block with id still holding that child's id,
    // which skips the constructor and falls through to the throw. For example, if col_GAP is
    // absent, the DRIVER lookup passes, id becomes R.id.col_GAP, the lookup returns null, and the
    // message names col_GAP.
    missingId: {
      id = R.id.col_DRIVER;
      TextView colDRIVER = ViewBindings.findChildViewById(rootView, id);
      if (colDRIVER == null) {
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

      id = R.id.col_S1;
      TextView colS1 = ViewBindings.findChildViewById(rootView, id);
      if (colS1 == null) {
        break missingId;
      }

      id = R.id.col_S2;
      TextView colS2 = ViewBindings.findChildViewById(rootView, id);
      if (colS2 == null) {
        break missingId;
      }

      id = R.id.col_S3;
      TextView colS3 = ViewBindings.findChildViewById(rootView, id);
      if (colS3 == null) {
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
      // The target type comes from this assignment, so a view with this id that is not an
      // ImageView fails with a cast error here rather than returning null.
      ImageView colTEAM = ViewBindings.findChildViewById(rootView, id);
      if (colTEAM == null) {
        break missingId;
      }

      id = R.id.col_TIME;
      TextView colTIME = ViewBindings.findChildViewById(rootView, id);
      if (colTIME == null) {
        break missingId;
      }

      id = R.id.col_TYRE;
      TextView colTYRE = ViewBindings.findChildViewById(rootView, id);
      if (colTYRE == null) {
        break missingId;
      }

      // The root itself is the row container, so no lookup is needed for it.
      LinearLayout qualifytablerow = (LinearLayout) rootView;

      return new QualifyTableRowBinding((LinearLayout) rootView, colDRIVER, colGAP, colNUM, colPOS,
          colRES, colS1, colS2, colS3, colSTATE, colSTINT, colTEAM, colTIME, colTYRE,
          qualifytablerow);
    }
    // getResourceName turns the numeric id into its package:type/entry name, so the message names
    // the missing child rather than a bare integer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
