/*
 * Gives typed access to the views of the fragment_home layout, whose root is a ScrollView, so
 * calling code reaches its buttons, checkboxes, spinners, labels and progress bars through fields.
 * The inflate overloads inflate the layout and pass the root to bind, and bind can also be called
 * directly on an already inflated root. bind resolves each id under the root in a fixed order and
 * throws naming the first id it cannot find. It calls the private constructor only after every
 * lookup succeeds, so no field of a returned binding is null.
 */
package it.dralefen.formula.telemetry.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.Spinner;
import android.widget.TableLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import it.dralefen.formula.telemetry.android.R;

/**
 * Every field is final and assigned once, so a binding keeps referring to the same view objects; a
 * newly inflated layout needs its own bind call.
 */
public final class FragmentHomeBinding implements ViewBinding {
  /**
   * The ScrollView root, cast from the view handed to bind; it is not found by id, so it is the
   * only field with no entry in the missing-view check.
   */
  @NonNull
  private final ScrollView rootView;

  /**
   * Field names are camelCase forms of the layout ids seen in bind, where ids with underscores are
   * joined, e.g. alert_label_live becomes alertLabelLive; fields, constructor parameters and
   * lookups all follow the alphabetical order of those ids.
   */
  @NonNull
  public final TextView alertLabelLive;

  @NonNull
  public final TextView alertLabelTelemetry;

  @NonNull
  public final TextView alertLabelTelemetryTitle;

  @NonNull
  public final Button buttonStart;

  @NonNull
  public final Button buttonStop;

  @NonNull
  public final CheckBox checkboxLive;

  @NonNull
  public final CheckBox checkboxReport;

  /**
   * Typed as plain View, so any view class carrying the divider id is accepted; only its presence
   * is checked.
   */
  @NonNull
  public final View divider;

  @NonNull
  public final Spinner event;

  @NonNull
  public final TextView eventLabel;

  @NonNull
  public final Spinner group;

  @NonNull
  public final TextView groupLabel;

  @NonNull
  public final TextView infoip;

  @NonNull
  public final TextView infoipLabel;

  @NonNull
  public final TextView infoport;

  @NonNull
  public final TextView infoportLabel;

  @NonNull
  public final Spinner league;

  @NonNull
  public final TextView leagueLabel;

  @NonNull
  public final LinearLayout linearLayout;

  @NonNull
  public final LinearLayout linearLayoutBottom;

  @NonNull
  public final LinearLayout linearLayoutTop;

  /**
   * Unlike the root, this RelativeLayout is found by its own id, so it must sit below the
   * ScrollView and is a different object from getRoot.
   */
  @NonNull
  public final RelativeLayout main;

  @NonNull
  public final ImageView receiverSpinner;

  @NonNull
  public final Button refresh;

  @NonNull
  public final ProgressBar refreshSpn;

  @NonNull
  public final ProgressBar runningSpinner;

  @NonNull
  public final Spinner season;

  @NonNull
  public final TextView seasonLabel;

  @NonNull
  public final ImageView senderSpinner;

  @NonNull
  public final TableLayout tabLayout;

  /**
   * Private so instances come only from bind; arguments are positional and many share a type such
   * as TextView or Spinner, so reordering them compiles but binds fields to the wrong views.
   */
  private FragmentHomeBinding(@NonNull ScrollView rootView, @NonNull TextView alertLabelLive,
      @NonNull TextView alertLabelTelemetry, @NonNull TextView alertLabelTelemetryTitle,
      @NonNull Button buttonStart, @NonNull Button buttonStop, @NonNull CheckBox checkboxLive,
      @NonNull CheckBox checkboxReport, @NonNull View divider, @NonNull Spinner event,
      @NonNull TextView eventLabel, @NonNull Spinner group, @NonNull TextView groupLabel,
      @NonNull TextView infoip, @NonNull TextView infoipLabel, @NonNull TextView infoport,
      @NonNull TextView infoportLabel, @NonNull Spinner league, @NonNull TextView leagueLabel,
      @NonNull LinearLayout linearLayout, @NonNull LinearLayout linearLayoutBottom,
      @NonNull LinearLayout linearLayoutTop, @NonNull RelativeLayout main,
      @NonNull ImageView receiverSpinner, @NonNull Button refresh, @NonNull ProgressBar refreshSpn,
      @NonNull ProgressBar runningSpinner, @NonNull Spinner season, @NonNull TextView seasonLabel,
      @NonNull ImageView senderSpinner, @NonNull TableLayout tabLayout) {
    this.rootView = rootView;
    this.alertLabelLive = alertLabelLive;
    this.alertLabelTelemetry = alertLabelTelemetry;
    this.alertLabelTelemetryTitle = alertLabelTelemetryTitle;
    this.buttonStart = buttonStart;
    this.buttonStop = buttonStop;
    this.checkboxLive = checkboxLive;
    this.checkboxReport = checkboxReport;
    this.divider = divider;
    this.event = event;
    this.eventLabel = eventLabel;
    this.group = group;
    this.groupLabel = groupLabel;
    this.infoip = infoip;
    this.infoipLabel = infoipLabel;
    this.infoport = infoport;
    this.infoportLabel = infoportLabel;
    this.league = league;
    this.leagueLabel = leagueLabel;
    this.linearLayout = linearLayout;
    this.linearLayoutBottom = linearLayoutBottom;
    this.linearLayoutTop = linearLayoutTop;
    this.main = main;
    this.receiverSpinner = receiverSpinner;
    this.refresh = refresh;
    this.refreshSpn = refreshSpn;
    this.runningSpinner = runningSpinner;
    this.season = season;
    this.seasonLabel = seasonLabel;
    this.senderSpinner = senderSpinner;
    this.tabLayout = tabLayout;
  }

  @Override
  @NonNull
  public ScrollView getRoot() {
    // Returns the exact view bind received, so for a binding built by inflate this is the freshly
    // inflated ScrollView, not any parent it was added to.
    return rootView;
  }

  @NonNull
  public static FragmentHomeBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root gets no container layout params and is not attached;
    // the caller must add getRoot to a view tree.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentHomeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false so the inflater returns the ScrollView itself, while passing
    // parent still lets its layout params match the container.
    View root = inflater.inflate(R.layout.fragment_home, parent, false);
    // With attachToParent true, parent must be non-null because addView is called on it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs after any attach, so a layout missing a required id throws only after the root is
    // already inside parent.
    return bind(root);
  }

  @NonNull
  public static FragmentHomeBinding bind(@NonNull View rootView) {
    // Each lookup records its id, so the first missing view can be named in the exception.
    int id;
    // A failed lookup breaks out of this block with id still holding the failing id; full success
    // returns from inside it, so the lines after the block run only on failure.
    missingId: {
      // Lookups run in field order, so with several views absent the first in this order is
      // reported; a view with this id but another class throws ClassCastException at the
      // assignment instead.
      id = R.id.alert_label_live;
      TextView alertLabelLive = ViewBindings.findChildViewById(rootView, id);
      if (alertLabelLive == null) {
        break missingId;
      }

      id = R.id.alert_label_telemetry;
      TextView alertLabelTelemetry = ViewBindings.findChildViewById(rootView, id);
      if (alertLabelTelemetry == null) {
        break missingId;
      }

      id = R.id.alert_label_telemetry_title;
      TextView alertLabelTelemetryTitle = ViewBindings.findChildViewById(rootView, id);
      if (alertLabelTelemetryTitle == null) {
        break missingId;
      }

      id = R.id.buttonStart;
      Button buttonStart = ViewBindings.findChildViewById(rootView, id);
      if (buttonStart == null) {
        break missingId;
      }

      id = R.id.buttonStop;
      Button buttonStop = ViewBindings.findChildViewById(rootView, id);
      if (buttonStop == null) {
        break missingId;
      }

      id = R.id.checkbox_live;
      CheckBox checkboxLive = ViewBindings.findChildViewById(rootView, id);
      if (checkboxLive == null) {
        break missingId;
      }

      id = R.id.checkbox_report;
      CheckBox checkboxReport = ViewBindings.findChildViewById(rootView, id);
      if (checkboxReport == null) {
        break missingId;
      }

      id = R.id.divider;
      View divider = ViewBindings.findChildViewById(rootView, id);
      if (divider == null) {
        break missingId;
      }

      id = R.id.event;
      Spinner event = ViewBindings.findChildViewById(rootView, id);
      if (event == null) {
        break missingId;
      }

      id = R.id.event_label;
      TextView eventLabel = ViewBindings.findChildViewById(rootView, id);
      if (eventLabel == null) {
        break missingId;
      }

      id = R.id.group;
      Spinner group = ViewBindings.findChildViewById(rootView, id);
      if (group == null) {
        break missingId;
      }

      id = R.id.group_label;
      TextView groupLabel = ViewBindings.findChildViewById(rootView, id);
      if (groupLabel == null) {
        break missingId;
      }

      id = R.id.infoip;
      TextView infoip = ViewBindings.findChildViewById(rootView, id);
      if (infoip == null) {
        break missingId;
      }

      id = R.id.infoip_label;
      TextView infoipLabel = ViewBindings.findChildViewById(rootView, id);
      if (infoipLabel == null) {
        break missingId;
      }

      id = R.id.infoport;
      TextView infoport = ViewBindings.findChildViewById(rootView, id);
      if (infoport == null) {
        break missingId;
      }

      id = R.id.infoport_label;
      TextView infoportLabel = ViewBindings.findChildViewById(rootView, id);
      if (infoportLabel == null) {
        break missingId;
      }

      id = R.id.league;
      Spinner league = ViewBindings.findChildViewById(rootView, id);
      if (league == null) {
        break missingId;
      }

      id = R.id.league_label;
      TextView leagueLabel = ViewBindings.findChildViewById(rootView, id);
      if (leagueLabel == null) {
        break missingId;
      }

      id = R.id.linear_layout;
      LinearLayout linearLayout = ViewBindings.findChildViewById(rootView, id);
      if (linearLayout == null) {
        break missingId;
      }

      id = R.id.linear_layout_bottom;
      LinearLayout linearLayoutBottom = ViewBindings.findChildViewById(rootView, id);
      if (linearLayoutBottom == null) {
        break missingId;
      }

      id = R.id.linear_layout_top;
      LinearLayout linearLayoutTop = ViewBindings.findChildViewById(rootView, id);
      if (linearLayoutTop == null) {
        break missingId;
      }

      // findChildViewById searches only the root's descendants, so this finds a nested
      // RelativeLayout and would not match the ScrollView root even if it carried this id.
      id = R.id.main;
      RelativeLayout main = ViewBindings.findChildViewById(rootView, id);
      if (main == null) {
        break missingId;
      }

      id = R.id.receiver_spinner;
      ImageView receiverSpinner = ViewBindings.findChildViewById(rootView, id);
      if (receiverSpinner == null) {
        break missingId;
      }

      id = R.id.refresh;
      Button refresh = ViewBindings.findChildViewById(rootView, id);
      if (refresh == null) {
        break missingId;
      }

      id = R.id.refreshSpn;
      ProgressBar refreshSpn = ViewBindings.findChildViewById(rootView, id);
      if (refreshSpn == null) {
        break missingId;
      }

      id = R.id.running_spinner;
      ProgressBar runningSpinner = ViewBindings.findChildViewById(rootView, id);
      if (runningSpinner == null) {
        break missingId;
      }

      id = R.id.season;
      Spinner season = ViewBindings.findChildViewById(rootView, id);
      if (season == null) {
        break missingId;
      }

      id = R.id.season_label;
      TextView seasonLabel = ViewBindings.findChildViewById(rootView, id);
      if (seasonLabel == null) {
        break missingId;
      }

      id = R.id.sender_spinner;
      ImageView senderSpinner = ViewBindings.findChildViewById(rootView, id);
      if (senderSpinner == null) {
        break missingId;
      }

      id = R.id.tab_layout;
      TableLayout tabLayout = ViewBindings.findChildViewById(rootView, id);
      if (tabLayout == null) {
        break missingId;
      }

      // Reached only when all lookups succeeded; the root is cast to ScrollView here, so a root of
      // another class throws ClassCastException at this point.
      return new FragmentHomeBinding((ScrollView) rootView, alertLabelLive, alertLabelTelemetry,
          alertLabelTelemetryTitle, buttonStart, buttonStop, checkboxLive, checkboxReport, divider,
          event, eventLabel, group, groupLabel, infoip, infoipLabel, infoport, infoportLabel, league,
          leagueLabel, linearLayout, linearLayoutBottom, linearLayoutTop, main, receiverSpinner,
          refresh, refreshSpn, runningSpinner, season, seasonLabel, senderSpinner, tabLayout);
    }
    // Converts the id left by the break into a name of the form package:type/entry; for example,
    // if checkbox_report is absent, the lookups before it succeed and the name ends in
    // id/checkbox_report.
    String missingId = rootView.getResources().getResourceName(id);
    // Reported as an unchecked NullPointerException, so inflate and bind declare nothing and a
    // layout lacking any bound id fails on the first call.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
