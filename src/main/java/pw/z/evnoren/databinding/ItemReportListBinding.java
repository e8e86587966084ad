/*
 * Binds the item_report_list layout, a ConstraintLayout root holding fifteen required children:
 * one LinearLayout, one RecyclerView and thirteen TextViews. Callers obtain an instance through
 * one of the inflate overloads, which inflate the layout and pass the result to bind, or by
 * calling bind on a view that has already been inflated. bind resolves the children one by one in
 * the order the fields are declared and stops at the first one it cannot find. Every public field
 * is final and set once in the private constructor, so a returned binding never holds a null
 * child.
 */
package pw.z.evnoren.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import pw.z.evnoren.R;

public final class ItemReportListBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final LinearLayout llReportDesc;

  @NonNull
  public final RecyclerView rvReportMaterial;

  @NonNull
  public final TextView tvReportContent;

  @NonNull
  public final TextView tvReportDesc;

  @NonNull
  public final TextView tvReportDescValue;

  @NonNull
  public final TextView tvReportMaterial;

  @NonNull
  public final TextView tvReportMaterialNo;

  @NonNull
  public final TextView tvReportPeople;

  @NonNull
  public final TextView tvReportPeopleValue;

  @NonNull
  public final TextView tvReportResult;

  @NonNull
  public final TextView tvReportStatus;

  @NonNull
  public final TextView tvReportTime;

  @NonNull
  public final TextView tvReportTimeValue;

  @NonNull
  public final TextView tvReportType;

  @NonNull
  public final TextView tvReportTypeValue;

  /**
   * Private so that bind is the only way to build an instance, which guarantees that every
   * argument has already been checked for null.
   */
  private ItemReportListBinding(@NonNull ConstraintLayout rootView,
      @NonNull LinearLayout llReportDesc, @NonNull RecyclerView rvReportMaterial,
      @NonNull TextView tvReportContent, @NonNull TextView tvReportDesc,
      @NonNull TextView tvReportDescValue, @NonNull TextView tvReportMaterial,
      @NonNull TextView tvReportMaterialNo, @NonNull TextView tvReportPeople,
      @NonNull TextView tvReportPeopleValue, @NonNull TextView tvReportResult,
      @NonNull TextView tvReportStatus, @NonNull TextView tvReportTime,
      @NonNull TextView tvReportTimeValue, @NonNull TextView tvReportType,
      @NonNull TextView tvReportTypeValue) {
    this.rootView = rootView;
    this.llReportDesc = llReportDesc;
    this.rvReportMaterial = rvReportMaterial;
    this.tvReportContent = tvReportContent;
    this.tvReportDesc = tvReportDesc;
    this.tvReportDescValue = tvReportDescValue;
    this.tvReportMaterial = tvReportMaterial;
    this.tvReportMaterialNo = tvReportMaterialNo;
    this.tvReportPeople = tvReportPeople;
    this.tvReportPeopleValue = tvReportPeopleValue;
    this.tvReportResult = tvReportResult;
    this.tvReportStatus = tvReportStatus;
    this.tvReportTime = tvReportTime;
    this.tvReportTimeValue = tvReportTimeValue;
    this.tvReportType = tvReportType;
    this.tvReportTypeValue = tvReportTypeValue;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemReportListBinding inflate(@NonNull LayoutInflater inflater) {
    // Passing a null parent means the inflater has no container to resolve the root's layout_width
    // and layout_height against, so those attributes on the root are not applied.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemReportListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is always false here, so the root is returned rather than the parent; the
    // manual addView below then attaches it only when the caller asked for that.
    View root = inflater.inflate(R.layout.item_report_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemReportListBinding bind(@NonNull View rootView) {
    int id;
    // The labelled block gives every failed lookup a single exit: on each miss, id still holds the
    // ID that was being looked for.
    missingId: {
      // Lookups run in field order, so a missing view is only reported once every earlier view has
      // been found. For example, if tv_report_status is absent, the first ten lookups succeed, id
      // is left at R.id.tv_report_status, and the exception message ends with the resource name of
      // that ID.
      id = R.id.ll_report_desc;
      LinearLayout llReportDesc = ViewBindings.findChildViewById(rootView, id);
      if (llReportDesc == null) {
        break missingId;
      }

      id = R.id.rv_report_material;
      // findChildViewById returns a generic View subtype, so a child with this ID but of another
      // class fails with ClassCastException at this assignment instead of producing the missing-ID
      // message.
      RecyclerView rvReportMaterial = ViewBindings.findChildViewById(rootView, id);
      if (rvReportMaterial == null) {
        break missingId;
      }

      id = R.id.tv_report_content;
      TextView tvReportContent = ViewBindings.findChildViewById(rootView, id);
      if (tvReportContent == null) {
        break missingId;
      }

      id = R.id.tv_report_desc;
      TextView tvReportDesc = ViewBindings.findChildViewById(rootView, id);
      if (tvReportDesc == null) {
        break missingId;
      }

      id = R.id.tv_report_desc_value;
      TextView tvReportDescValue = ViewBindings.findChildViewById(rootView, id);
      if (tvReportDescValue == null) {
        break missingId;
      }

      id = R.id.tv_report_material;
      TextView tvReportMaterial = ViewBindings.findChildViewById(rootView, id);
      if (tvReportMaterial == null) {
        break missingId;
      }

      id = R.id.tv_report_material_no;
      TextView tvReportMaterialNo = ViewBindings.findChildViewById(rootView, id);
      if (tvReportMaterialNo == null) {
        break missingId;
      }

      id = R.id.tv_report_people;
      TextView tvReportPeople = ViewBindings.findChildViewById(rootView, id);
      if (tvReportPeople == null) {
        break missingId;
      }

      id = R.id.tv_report_people_value;
      TextView tvReportPeopleValue = ViewBindings.findChildViewById(rootView, id);
      if (tvReportPeopleValue == null) {
        break missingId;
      }

      id = R.id.tv_report_result;
      TextView tvReportResult = ViewBindings.findChildViewById(rootView, id);
      if (tvReportResult == null) {
        break missingId;
      }

      id = R.id.tv_report_status;
      TextView tvReportStatus = ViewBindings.findChildViewById(rootView, id);
      if (tvReportStatus == null) {
        break missingId;
      }

      id = R.id.tv_report_time;
      TextView tvReportTime = ViewBindings.findChildViewById(rootView, id);
      if (tvReportTime == null) {
        break missingId;
      }

      id = R.id.tv_report_time_value;
      TextView tvReportTimeValue = ViewBindings.findChildViewById(rootView, id);
      if (tvReportTimeValue == null) {
        break missingId;
      }

      id = R.id.tv_report_type;
      TextView tvReportType = ViewBindings.findChildViewById(rootView, id);
      if (tvReportType == null) {
        break missingId;
      }

      id = R.id.tv_report_type_value;
      TextView tvReportTypeValue = ViewBindings.findChildViewById(rootView, id);
      if (tvReportTypeValue == null) {
        break missingId;
      }

      // The root of the layout must be a ConstraintLayout, otherwise this cast throws
      // ClassCastException.
      return new ItemReportListBinding((ConstraintLayout) rootView, llReportDesc, rvReportMaterial,
          tvReportContent, tvReportDesc, tvReportDescValue, tvReportMaterial, tvReportMaterialNo,
          tvReportPeople, tvReportPeopleValue, tvReportResult, tvReportStatus, tvReportTime,
          tvReportTimeValue, tvReportType, tvReportTypeValue);
    }
    // getResourceName turns the integer ID into its readable package:type/entry form, so the
    // message shows the layout's name for the view rather than a number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
