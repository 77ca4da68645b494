/*
 * Holds typed references to the views of the fragment_jsc_see_workorder layout so screen code can
 * reach them without searching the view tree. The bind factory first checks that the root carries
 * the expected layout tag. The constructor then has mapBindings fill a 53-slot array, where slot 0
 * is the root and slots 1 to 52 come from the id table below, and casts each slot into its field.
 * After that, a single dirty flag tracks whether a rebind is pending: the constructor sets it,
 * hasPendingBindings reads it, and executeBindings clears it, all under the instance lock.
 */
package com.garviro.plus;

import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.widget.RecyclerView;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.garviro.plus.project_base_config.widget.IamgeView.CircleImageView;

public class JscSeeWorkorderBinding extends android.databinding.ViewDataBinding {

	/**
	 * With no included layouts, mapBindings has no nested bindings to create and only walks the
	 * plain view tree.
	 */
	@Nullable
	private static final android.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
	@Nullable
	private static final SparseIntArray sViewsWithIds;

	// maps view ids to their index in the bindings array
	static {
		// Each index here must equal the slot the constructor reads for the same view. For
		// example, R.id.tvCarVin is stored at 19 and read back as carVinText from bindings[19].
		// Indices 1 to 52 each appear once, so the array length passed to mapBindings must stay
		// one above the highest index.
		sViewsWithIds = new SparseIntArray();
		sViewsWithIds.put(R.id.btnGoPay, 1);
		sViewsWithIds.put(R.id.rlTitle, 2);
		sViewsWithIds.put(R.id.imageBack, 3);
		sViewsWithIds.put(R.id.ivWaitAccRound, 4);
		sViewsWithIds.put(R.id.lineWaitAccRight, 5);
		sViewsWithIds.put(R.id.tvWaitAccStatus, 6);
		sViewsWithIds.put(R.id.waitFinishLineLeft, 7);
		sViewsWithIds.put(R.id.ivWaitFinishRound, 8);
		sViewsWithIds.put(R.id.waitFinishLineRight, 9);
		sViewsWithIds.put(R.id.tvWaitFinishStatus, 10);
		sViewsWithIds.put(R.id.finishLineLeft, 11);
		sViewsWithIds.put(R.id.ivFinishRound, 12);
		sViewsWithIds.put(R.id.finishLineRight, 13);
		sViewsWithIds.put(R.id.tvFinishStatus, 14);
		sViewsWithIds.put(R.id.tvCarInfo, 15);
		sViewsWithIds.put(R.id.rlCarinfo, 16);
		sViewsWithIds.put(R.id.imgCarFlag, 17);
		sViewsWithIds.put(R.id.tvCarNum, 18);
		sViewsWithIds.put(R.id.tvCarVin, 19);
		sViewsWithIds.put(R.id.tvEditProj, 20);
		sViewsWithIds.put(R.id.projRecyclerview, 21);
		sViewsWithIds.put(R.id.llAddProj, 22);
		sViewsWithIds.put(R.id.etProjName, 23);
		sViewsWithIds.put(R.id.imgVoice, 24);
		sViewsWithIds.put(R.id.rlEditStuff, 25);
		sViewsWithIds.put(R.id.tvEditStuff, 26);
		sViewsWithIds.put(R.id.stuffRecyclerview, 27);
		sViewsWithIds.put(R.id.llAddStuffProj, 28);
		sViewsWithIds.put(R.id.etStuffProjName, 29);
		sViewsWithIds.put(R.id.imgStuffVoice, 30);
		sViewsWithIds.put(R.id.tvUserInfo, 31);
		sViewsWithIds.put(R.id.llUserInfo, 32);
		sViewsWithIds.put(R.id.tvUserName, 33);
		sViewsWithIds.put(R.id.tvUserPhone, 34);
		sViewsWithIds.put(R.id.tvUserDesc, 35);
		// Entries 36 to 52 form a second group of ids; their fields are declared after the first
		// group's and read from slots 36 to 52 in the same order.
		sViewsWithIds.put(R.id.addGoodsButton, 36);
		sViewsWithIds.put(R.id.addProjectButton, 37);
		sViewsWithIds.put(R.id.backButton, 38);
		sViewsWithIds.put(R.id.brandImage, 39);
		sViewsWithIds.put(R.id.carInfoSection, 40);
		sViewsWithIds.put(R.id.carNumberText, 41);
		sViewsWithIds.put(R.id.descriptionText, 42);
		sViewsWithIds.put(R.id.editButton, 43);
		sViewsWithIds.put(R.id.nameText, 44);
		sViewsWithIds.put(R.id.partsLayout, 45);
		sViewsWithIds.put(R.id.partsRecycler, 46);
		sViewsWithIds.put(R.id.phoneText, 47);
		sViewsWithIds.put(R.id.subjectRecycler, 48);
		sViewsWithIds.put(R.id.submitButton, 49);
		sViewsWithIds.put(R.id.viewModeLayout, 50);
		sViewsWithIds.put(R.id.viewModeSection, 51);
		sViewsWithIds.put(R.id.vinText, 52);
	}

	// views
	@NonNull
	public final Button goPayButton;
	@NonNull
	public final TextView projNameText;
	@NonNull
	public final TextView stuffProjNameText;
	@NonNull
	public final View finishLineLeft;
	@NonNull
	public final View finishLineRight;
	@NonNull
	public final TextView imageBack;
	@NonNull
	public final CircleImageView carFlagImage;
	@NonNull
	public final ImageView stuffVoiceImage;
	@NonNull
	public final ImageView voiceImage;
	@NonNull
	public final ImageView finishRoundImage;
	@NonNull
	public final ImageView waitAccRoundImage;
	@NonNull
	public final ImageView waitFinishRoundImage;
	@NonNull
	public final View waitAccLineRight;
	@NonNull
	public final LinearLayout addProjLayout;
	@NonNull
	public final LinearLayout addStuffProjLayout;
	@NonNull
	public final LinearLayout userInfoLayout;
	/**
	 * Private because it is the root view itself, taken from slot 0 rather than from the id table.
	 */
	@NonNull
	private final RelativeLayout rootLayout;
	@NonNull
	public final RecyclerView projRecycler;
	@NonNull
	public final RelativeLayout carInfoLayout;
	@NonNull
	public final RelativeLayout editStuffLayout;
	@NonNull
	public final LinearLayout titleLayout;
	@NonNull
	public final RecyclerView stuffRecycler;
	@NonNull
	public final TextView carInfoText;
	@NonNull
	public final TextView carNumText;
	@NonNull
	public final TextView carVinText;
	@NonNull
	public final TextView editProjText;
	@NonNull
	public final TextView editStuffText;
	@NonNull
	public final TextView finishStatusText;
	@NonNull
	public final TextView userDescText;
	@NonNull
	public final TextView userInfoText;
	@NonNull
	public final TextView userNameText;
	@NonNull
	public final TextView userPhoneText;
	@NonNull
	public final TextView waitAccStatusText;
	@NonNull
	public final TextView waitFinishStatusText;
	@NonNull
	public final View waitFinishLineLeft;
	@NonNull
	public final View waitFinishLineRight;
	@NonNull
	public final android.view.View addGoodsButton;
	@NonNull
	public final android.view.View addProjectButton;
	@NonNull
	public final android.view.View backButton;
	@NonNull
	public final android.widget.ImageView brandImage;
	@NonNull
	public final android.view.View carInfoSection;
	@NonNull
	public final android.widget.TextView carNumberText;
	@NonNull
	public final android.widget.TextView descriptionText;
	@NonNull
	public final android.view.View editButton;
	@NonNull
	public final android.widget.TextView nameText;
	@NonNull
	public final android.view.View partsLayout;
	@NonNull
	public final android.support.v7.widget.RecyclerView partsRecycler;
	@NonNull
	public final android.widget.TextView phoneText;
	@NonNull
	public final android.support.v7.widget.RecyclerView subjectRecycler;
	@NonNull
	public final android.widget.TextView submitButton;
	@NonNull
	public final android.view.View viewModeLayout;
	@NonNull
	public final android.view.View viewModeSection;
	@NonNull
	public final android.widget.TextView vinText;

    /**
     * Starts with every bit set, so the binding already counts as pending before the constructor's
     * markAllDirty narrows it to 0x1L; only executeBindings sets it back to 0.
     */
    private long mDirtyFlags = -1L;

	public JscSeeWorkorderBinding(@NonNull android.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
		super(bindingComponent, root, 0);
		// mapBindings places each view under root whose id appears in sViewsWithIds at its mapped
		// index. 53 is the array length, so 52 is the highest index that fits, and any slot
		// nothing fills stays null.
		final Object[] bindings = mapBindings(bindingComponent, root, 53, sIncludes, sViewsWithIds);
		// Each cast must match the real class of the view at that slot; if a layout change swaps a
		// view type, construction fails with ClassCastException.
		this.goPayButton = (Button) bindings[1];
		this.projNameText = (TextView) bindings[23];
		this.stuffProjNameText = (TextView) bindings[29];
		this.finishLineLeft = (View) bindings[11];
		this.finishLineRight = (View) bindings[13];
		this.imageBack = (TextView) bindings[3];
		this.carFlagImage = (CircleImageView) bindings[17];
		this.stuffVoiceImage = (ImageView) bindings[30];
		this.voiceImage = (ImageView) bindings[24];
		this.finishRoundImage = (ImageView) bindings[12];
		this.waitAccRoundImage = (ImageView) bindings[4];
		this.waitFinishRoundImage = (ImageView) bindings[8];
		this.waitAccLineRight = (View) bindings[5];
		this.addProjLayout = (LinearLayout) bindings[22];
		this.addStuffProjLayout = (LinearLayout) bindings[28];
		this.userInfoLayout = (LinearLayout) bindings[32];
		// Slot 0 is the root passed in. Clearing its tag removes the layout string that bind()
		// matched, so calling bind() again on the same view throws.
		this.rootLayout = (RelativeLayout) bindings[0];
		this.rootLayout.setTag(null);
		this.projRecycler = (RecyclerView) bindings[21];
		this.carInfoLayout = (RelativeLayout) bindings[16];
		this.editStuffLayout = (RelativeLayout) bindings[25];
		this.titleLayout = (LinearLayout) bindings[2];
		this.stuffRecycler = (RecyclerView) bindings[27];
		this.carInfoText = (TextView) bindings[15];
		this.carNumText = (TextView) bindings[18];
		this.carVinText = (TextView) bindings[19];
		this.editProjText = (TextView) bindings[20];
		this.editStuffText = (TextView) bindings[26];
		this.finishStatusText = (TextView) bindings[14];
		this.userDescText = (TextView) bindings[35];
		this.userInfoText = (TextView) bindings[31];
		this.userNameText = (TextView) bindings[33];
		this.userPhoneText = (TextView) bindings[34];
		this.waitAccStatusText = (TextView) bindings[6];
		this.waitFinishStatusText = (TextView) bindings[10];
		this.waitFinishLineLeft = (View) bindings[7];
		this.waitFinishLineRight = (View) bindings[9];
		this.addGoodsButton = (android.view.View) bindings[36];
		this.addProjectButton = (android.view.View) bindings[37];
		this.backButton = (android.view.View) bindings[38];
		this.brandImage = (android.widget.ImageView) bindings[39];
		this.carInfoSection = (android.view.View) bindings[40];
		this.carNumberText = (android.widget.TextView) bindings[41];
		this.descriptionText = (android.widget.TextView) bindings[42];
		this.editButton = (android.view.View) bindings[43];
		this.nameText = (android.widget.TextView) bindings[44];
		this.partsLayout = (android.view.View) bindings[45];
		this.partsRecycler = (android.support.v7.widget.RecyclerView) bindings[46];
		this.phoneText = (android.widget.TextView) bindings[47];
		this.subjectRecycler = (android.support.v7.widget.RecyclerView) bindings[48];
		this.submitButton = (android.widget.TextView) bindings[49];
		this.viewModeLayout = (android.view.View) bindings[50];
		this.viewModeSection = (android.view.View) bindings[51];
		this.vinText = (android.widget.TextView) bindings[52];
		// Records this binding on the root view; it runs only after every field has been assigned.
		setRootTag(root);
        // Marking dirty comes last, so the first rebind request is made only once all fields are
        // set.
        markAllDirty();
	}
	/**
	 * Sets the flag inside the lock but calls requestRebind() outside it, so the lock is not held
	 * while the rebind is scheduled.
	 */
	public void markAllDirty() {
	    synchronized (this) {
	        mDirtyFlags = 0x1L;
	    }
	    requestRebind();
	}

	/**
	 * Reads the flag under the same lock the writers use, so it sees the latest markAllDirty or
	 * executeBindings result; any non-zero value, -1L or 0x1L alike, answers true.
	 */
	@Override
	public boolean hasPendingBindings() {
	    synchronized (this) {
	        if (mDirtyFlags != 0) {
	            return true;
	        }
	    }
	    return false;
	}
	/**
	 * Takes and clears the flags in one locked step. A markAllDirty from another thread either
	 * comes before and is consumed here, or comes after and leaves the binding pending again. The
	 * class declares no variables to push into views, so nothing else happens here.
	 */
	@Override
	protected void executeBindings() {
	    long dirtyFlags = 0;
	    synchronized (this) {
	        dirtyFlags = mDirtyFlags;
	        mDirtyFlags = 0;
	    }
	}

	/**
	 * Rejects any view whose tag is not exactly this layout's tag string. A null tag is rejected
	 * too, since equals() treats it as unequal, and the exception message shows the tag that was
	 * found. The bindingComponent is handed to the constructor unchanged.
	 */
	@NonNull
	public static JscSeeWorkorderBinding bind(@NonNull View view, @Nullable android.databinding.DataBindingComponent bindingComponent) {
		if (!"layout/fragment_jsc_see_workorder_0".equals(view.getTag())) {
			throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
		}
		return new JscSeeWorkorderBinding(bindingComponent, view);
	}

}
