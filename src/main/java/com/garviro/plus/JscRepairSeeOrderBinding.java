/*
 * Holds typed references to the views of the see-order repair screen, filled once from a 65-slot
 * array that mapBindings builds from the root view. sViewsWithIds assigns each id a slot, and the
 * constructor casts each slot into its field. It then clears the root's layout tag, links the root
 * to this binding and marks it dirty. bind() accepts only a root tagged with this layout's name.
 * The dirty flags, guarded by the instance lock, are the only instance state that changes after
 * construction.
 */
package com.garviro.plus;

import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.widget.NestedScrollView;
import android.support.v7.widget.RecyclerView;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.garviro.plus.project_base_config.widget.IamgeView.CircleImageView;

public class JscRepairSeeOrderBinding extends android.databinding.ViewDataBinding {

  /**
   * Null because the layout includes no sub-layouts, so every slot holds a plain view.
   */
  @Nullable
  private static final android.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
  /**
   * Maps each view id to its slot. Slot 0 is kept for the root, and the ids fill slots 1 to 64,
   * each used once.
   */
  @Nullable
  private static final SparseIntArray sViewsWithIds = new SparseIntArray();

  static {
    // The slot given here is the index the constructor reads. For example, btnConfirm gets 1, so
    // bindings[1] is cast to Button.
    sViewsWithIds.put(R.id.btnConfirm, 1);
    sViewsWithIds.put(R.id.rlTitle, 2);
    sViewsWithIds.put(R.id.imageBack, 3);
    sViewsWithIds.put(R.id.rlPartsBuy, 4);
    sViewsWithIds.put(R.id.imgCarBuy, 5);
    sViewsWithIds.put(R.id.tvPartsBuy, 6);
    sViewsWithIds.put(R.id.tvPartsNum, 7);
    // scrollView takes slot 8 and must be a NestedScrollView, or the cast in the constructor
    // throws.
    sViewsWithIds.put(R.id.scrollView, 8);
    sViewsWithIds.put(R.id.ivWaitAccRound, 9);
    sViewsWithIds.put(R.id.lineWaitAccRight, 10);
    sViewsWithIds.put(R.id.tvWaitAccStatus, 11);
    sViewsWithIds.put(R.id.waitFinishLineLeft, 12);
    sViewsWithIds.put(R.id.ivWaitFinishRound, 13);
    sViewsWithIds.put(R.id.waitFinishLineRight, 14);
    sViewsWithIds.put(R.id.tvWaitFinishStatus, 15);
    sViewsWithIds.put(R.id.finishLineLeft, 16);
    sViewsWithIds.put(R.id.ivFinishRound, 17);
    sViewsWithIds.put(R.id.finishLineRight, 18);
    sViewsWithIds.put(R.id.tvFinishStatus, 19);
    sViewsWithIds.put(R.id.imgCarFlag, 20);
    sViewsWithIds.put(R.id.tvCarNum, 21);
    sViewsWithIds.put(R.id.tvCarVin, 22);
    sViewsWithIds.put(R.id.llAddProj, 23);
    sViewsWithIds.put(R.id.etProjName, 24);
    sViewsWithIds.put(R.id.imgVoice, 25);
    sViewsWithIds.put(R.id.addProjLine, 26);
    sViewsWithIds.put(R.id.projRecyclerview, 27);
    sViewsWithIds.put(R.id.rlAddParts, 28);
    sViewsWithIds.put(R.id.tvSeePartsPrice, 29);
    sViewsWithIds.put(R.id.llAddParsProj, 30);
    sViewsWithIds.put(R.id.etPartsProjName, 31);
    sViewsWithIds.put(R.id.imgPartsVoice, 32);
    sViewsWithIds.put(R.id.addRepairLine, 33);
    sViewsWithIds.put(R.id.partsRecyclerview, 34);
    sViewsWithIds.put(R.id.rlAddOtherProj, 35);
    sViewsWithIds.put(R.id.llAddOtherProj, 36);
    sViewsWithIds.put(R.id.etOtherProjName, 37);
    sViewsWithIds.put(R.id.imgOtherVoice, 38);
    sViewsWithIds.put(R.id.addOtherLine, 39);
    sViewsWithIds.put(R.id.otherRecyclerview, 40);
    // Slots 41 to 64 fill the fields declared with fully qualified types. Their slot numbers
    // follow the alphabetical order of the ids, not their place in the screen.
    sViewsWithIds.put(R.id.addOtherButton, 41);
    sViewsWithIds.put(R.id.addPartsButton, 42);
    sViewsWithIds.put(R.id.addProjectButton, 43);
    sViewsWithIds.put(R.id.backButton, 44);
    sViewsWithIds.put(R.id.brandImage, 45);
    sViewsWithIds.put(R.id.carNumberText, 46);
    sViewsWithIds.put(R.id.otherProjectList, 47);
    sViewsWithIds.put(R.id.otherVoiceButton, 48);
    sViewsWithIds.put(R.id.partsList, 49);
    sViewsWithIds.put(R.id.partsVoiceButton, 50);
    sViewsWithIds.put(R.id.progressDot1, 51);
    sViewsWithIds.put(R.id.progressDot2, 52);
    sViewsWithIds.put(R.id.progressDot3, 53);
    sViewsWithIds.put(R.id.progressLine1, 54);
    sViewsWithIds.put(R.id.progressLine2, 55);
    sViewsWithIds.put(R.id.progressLine3, 56);
    sViewsWithIds.put(R.id.progressLine4, 57);
    sViewsWithIds.put(R.id.progressText1, 58);
    sViewsWithIds.put(R.id.progressText2, 59);
    sViewsWithIds.put(R.id.progressText3, 60);
    sViewsWithIds.put(R.id.projectList, 61);
    sViewsWithIds.put(R.id.projectVoiceButton, 62);
    sViewsWithIds.put(R.id.saveButton, 63);
    // 64 is the highest slot, so the constructor asks mapBindings for 65 entries.
    sViewsWithIds.put(R.id.vinText, 64);
  }

  /**
   * Each final field is assigned once in the constructor and does not change afterwards.
   */
  @NonNull
  public final View addOtherLine;
  @NonNull
  public final View addProjLine;
  @NonNull
  public final View addRepairLine;
  @NonNull
  public final Button btnConfirm;
  /**
   * The three et fields are declared as TextView, so any TextView subclass in the layout passes
   * the cast.
   */
  @NonNull
  public final TextView etOtherProjName;
  @NonNull
  public final TextView etPartsProjName;
  @NonNull
  public final TextView etProjName;
  @NonNull
  public final View finishLineLeft;
  @NonNull
  public final View finishLineRight;
  @NonNull
  public final TextView imageBack;
  @NonNull
  public final ImageView imgCarBuy;
  /**
   * Must be the project's CircleImageView, or the cast from slot 20 fails at construction.
   */
  @NonNull
  public final CircleImageView imgCarFlag;
  @NonNull
  public final ImageView imgOtherVoice;
  @NonNull
  public final ImageView imgPartsVoice;
  @NonNull
  public final ImageView imgVoice;
  @NonNull
  public final ImageView ivFinishRound;
  @NonNull
  public final ImageView ivWaitAccRound;
  @NonNull
  public final ImageView ivWaitFinishRound;
  @NonNull
  public final View lineWaitAccRight;
  @NonNull
  public final LinearLayout llAddOtherProj;
  @NonNull
  public final LinearLayout llAddParsProj;
  @NonNull
  public final LinearLayout llAddProj;
  /**
   * Slot 0, the view passed to the constructor, kept private.
   */
  @NonNull
  private final RelativeLayout rootLayout;
  @NonNull
  public final RecyclerView otherRecyclerview;
  @NonNull
  public final RecyclerView partsRecyclerview;
  @NonNull
  public final RecyclerView projRecyclerview;
  @NonNull
  public final RelativeLayout rlAddOtherProj;
  @NonNull
  public final RelativeLayout rlAddParts;
  @NonNull
  public final RelativeLayout rlPartsBuy;
  /**
   * Holds the view with id rlTitle from slot 2, under a different name.
   */
  @NonNull
  public final LinearLayout titleLayout;
  @NonNull
  public final NestedScrollView scrollView;
  @NonNull
  public final TextView tvCarNum;
  @NonNull
  public final TextView tvCarVin;
  @NonNull
  public final TextView tvFinishStatus;
  @NonNull
  public final TextView tvPartsBuy;
  @NonNull
  public final TextView tvPartsNum;
  @NonNull
  public final TextView tvSeePartsPrice;
  @NonNull
  public final TextView tvWaitAccStatus;
  @NonNull
  public final TextView tvWaitFinishStatus;
  @NonNull
  public final View waitFinishLineLeft;
  @NonNull
  public final View waitFinishLineRight;
  /**
   * Declared as plain View, so the view with this id may be any widget type and the cast always
   * succeeds.
   */
  @NonNull
  public final android.view.View addOtherButton;
  @NonNull
  public final android.view.View addPartsButton;
  @NonNull
  public final android.view.View addProjectButton;
  @NonNull
  public final android.view.View backButton;
  @NonNull
  public final android.widget.ImageView brandImage;
  @NonNull
  public final android.widget.TextView carNumberText;
  @NonNull
  public final android.support.v7.widget.RecyclerView otherProjectList;
  @NonNull
  public final android.view.View otherVoiceButton;
  @NonNull
  public final android.support.v7.widget.RecyclerView partsList;
  @NonNull
  public final android.view.View partsVoiceButton;
  @NonNull
  public final android.widget.ImageView progressDot1;
  @NonNull
  public final android.widget.ImageView progressDot2;
  @NonNull
  public final android.widget.ImageView progressDot3;
  @NonNull
  public final android.view.View progressLine1;
  @NonNull
  public final android.view.View progressLine2;
  @NonNull
  public final android.view.View progressLine3;
  @NonNull
  public final android.view.View progressLine4;
  @NonNull
  public final android.widget.TextView progressText1;
  @NonNull
  public final android.widget.TextView progressText2;
  @NonNull
  public final android.widget.TextView progressText3;
  @NonNull
  public final android.support.v7.widget.RecyclerView projectList;
  @NonNull
  public final android.view.View projectVoiceButton;
  @NonNull
  public final android.view.View saveButton;
  @NonNull
  public final android.widget.TextView vinText;

  /**
   * With every bit set, hasPendingBindings() returns true until executeBindings() runs.
   */
  private long mDirtyFlags = -1L;

  /**
   * Maps the already inflated view tree into fields. Call bind() instead to have the layout tag
   * checked first.
   */
  public JscRepairSeeOrderBinding(@NonNull android.databinding.DataBindingComponent bindingComponent, @NonNull View view) {
    // 0 observable fields, so the base class registers no listeners.
    super(bindingComponent, view, 0);
    // 65 covers slots 0 to 64. A smaller size would leave no room for the higher slots.
    final Object[] bindings = mapBindings(bindingComponent, view, 65, sIncludes, sViewsWithIds);
    this.addOtherLine = (View) bindings[39];
    this.addProjLine = (View) bindings[26];
    this.addRepairLine = (View) bindings[33];
    this.btnConfirm = (Button) bindings[1];
    this.etOtherProjName = (TextView) bindings[37];
    this.etPartsProjName = (TextView) bindings[31];
    this.etProjName = (TextView) bindings[24];
    this.finishLineLeft = (View) bindings[16];
    this.finishLineRight = (View) bindings[18];
    this.imageBack = (TextView) bindings[3];
    this.imgCarBuy = (ImageView) bindings[5];
    this.imgCarFlag = (CircleImageView) bindings[20];
    this.imgOtherVoice = (ImageView) bindings[38];
    this.imgPartsVoice = (ImageView) bindings[32];
    this.imgVoice = (ImageView) bindings[25];
    this.ivFinishRound = (ImageView) bindings[17];
    this.ivWaitAccRound = (ImageView) bindings[9];
    this.ivWaitFinishRound = (ImageView) bindings[13];
    this.lineWaitAccRight = (View) bindings[10];
    this.llAddOtherProj = (LinearLayout) bindings[36];
    this.llAddParsProj = (LinearLayout) bindings[30];
    this.llAddProj = (LinearLayout) bindings[23];
    this.rootLayout = (RelativeLayout) bindings[0];
    // Clears the layout tag that bind() checks, so a second bind() on this view finds null and
    // throws.
    this.rootLayout.setTag(null);
    this.otherRecyclerview = (RecyclerView) bindings[40];
    this.partsRecyclerview = (RecyclerView) bindings[34];
    this.projRecyclerview = (RecyclerView) bindings[27];
    this.rlAddOtherProj = (RelativeLayout) bindings[35];
    this.rlAddParts = (RelativeLayout) bindings[28];
    this.rlPartsBuy = (RelativeLayout) bindings[4];
    this.titleLayout = (LinearLayout) bindings[2];
    this.scrollView = (NestedScrollView) bindings[8];
    this.tvCarNum = (TextView) bindings[21];
    this.tvCarVin = (TextView) bindings[22];
    this.tvFinishStatus = (TextView) bindings[19];
    this.tvPartsBuy = (TextView) bindings[6];
    this.tvPartsNum = (TextView) bindings[7];
    this.tvSeePartsPrice = (TextView) bindings[29];
    this.tvWaitAccStatus = (TextView) bindings[11];
    this.tvWaitFinishStatus = (TextView) bindings[15];
    this.waitFinishLineLeft = (View) bindings[12];
    this.waitFinishLineRight = (View) bindings[14];
    this.addOtherButton = (android.view.View) bindings[41];
    this.addPartsButton = (android.view.View) bindings[42];
    this.addProjectButton = (android.view.View) bindings[43];
    this.backButton = (android.view.View) bindings[44];
    this.brandImage = (android.widget.ImageView) bindings[45];
    this.carNumberText = (android.widget.TextView) bindings[46];
    this.otherProjectList = (android.support.v7.widget.RecyclerView) bindings[47];
    this.otherVoiceButton = (android.view.View) bindings[48];
    this.partsList = (android.support.v7.widget.RecyclerView) bindings[49];
    this.partsVoiceButton = (android.view.View) bindings[50];
    this.progressDot1 = (android.widget.ImageView) bindings[51];
    this.progressDot2 = (android.widget.ImageView) bindings[52];
    this.progressDot3 = (android.widget.ImageView) bindings[53];
    this.progressLine1 = (android.view.View) bindings[54];
    this.progressLine2 = (android.view.View) bindings[55];
    this.progressLine3 = (android.view.View) bindings[56];
    this.progressLine4 = (android.view.View) bindings[57];
    this.progressText1 = (android.widget.TextView) bindings[58];
    this.progressText2 = (android.widget.TextView) bindings[59];
    this.progressText3 = (android.widget.TextView) bindings[60];
    this.projectList = (android.support.v7.widget.RecyclerView) bindings[61];
    this.projectVoiceButton = (android.view.View) bindings[62];
    this.saveButton = (android.view.View) bindings[63];
    this.vinText = (android.widget.TextView) bindings[64];
    // Links the root view to this binding so the library can find it from the view.
    setRootTag(view);
    // Moves the flags from -1L to 0x1 and requests a rebind. They stay pending until
    // executeBindings() runs.
    invalidateAll();
  }

  /**
   * Sets the flags to 0x1 under the lock, then calls requestRebind() after the lock is released so
   * the base class does not run while this lock is held.
   */
  public void invalidateAll() {
     synchronized(this) {
         mDirtyFlags = 0x1L;
     }
     requestRebind();
  }

  /**
   * Returns true while any flag bit is set: from construction, and after each invalidateAll(),
   * until executeBindings() clears them.
   */
  @Override
  public boolean hasPendingBindings() {
     synchronized(this) {
         return mDirtyFlags != 0;
     }
  }

  /**
   * Takes and clears the flags in one locked step. It updates no view, so the only effect is that
   * hasPendingBindings() turns false.
   */
  @Override
  protected void executeBindings() {
     long dirtyFlags = 0;
     synchronized(this) {
         dirtyFlags = mDirtyFlags;
         mDirtyFlags = 0;
     }
  }
  /**
   * The view's tag must equal this layout's tag string, or the view is rejected before any casts
   * run.
   */
  @NonNull
  public static JscRepairSeeOrderBinding bind(@NonNull View view, @Nullable android.databinding.DataBindingComponent bindingComponent) {
    // Calling equals on the literal makes a null tag compare false rather than throw
    // NullPointerException.
    if (!"layout/fragment_jsc_repair_see_order_0".equals(view.getTag())) {
      // A view bound once already has a null tag, so the message ends in "null".
      throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
    }
    return new JscRepairSeeOrderBinding(bindingComponent, view);
  }
}
