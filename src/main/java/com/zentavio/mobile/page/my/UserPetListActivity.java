/*
 * Shows the pets of one user, given by the p_uid extra or, when that is 0, the signed-in user. The
 * pets list is handed to PetListAdapter and refilled by loadPets through PetListLoadCallback. A
 * user's own list reloads on every onResume so changes made in UserPetEditActivity appear, while
 * another user's list loads once in onCreate. Click and long-press listeners set selectedPosition
 * and call the static helpers, which lead to editing, a delete confirmation, a phone prompt and
 * the delete request, or choosing the current pet. The static instance points at the live activity
 * from initViews until onDestroy.
 */
package com.zentavio.mobile.page.my;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import com.handmark.pulltorefresh.library.PullToRefreshListView;
import com.zentavio.mobile.R;
import com.zentavio.mobile.YMApplication;
import com.zentavio.mobile.domain.UserPet;
import com.zentavio.mobile.view.PageEmptyView;

import com.handmark.pulltorefresh.library.PullToRefreshBase;
import app.adapter.PetListAdapter;
import app.api.ApiService;
import app.api.ApiServiceImpl;
import app.page.BaseActivity;
import app.my.callback.PetListRefreshListener;
import app.my.callback.PetListLongClickListener;
import app.my.callback.PetListItemClickListener;
import app.my.callback.PetListDialogListener;
import app.my.callback.PetDefaultSetCallback;
import app.my.callback.PetListLoadCallback;
import app.my.callback.PetListDeleteDialogListener;
import app.my.callback.PetDeletePhoneListener;
import app.my.callback.PetDeleteCallback;
import app.util.ToastUtil;
import app.widget.dialog.InputDialog;
import app.widget.dialog.ActionSheetDialog;
import app.widget.dialog.ConfirmDialog;
import app.config.AppState;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class UserPetListActivity extends BaseActivity implements View.OnClickListener{

	public Context context;
	public PetListAdapter adapter;
	
	/**
	 * selectedPosition is one more than the index into pets, since each use reads
	 * pets.get(selectedPosition - 1); a value of 1 picks the first pet.
	 */
	public int targetUid,currentUid,selectedPosition;

	/**
	 * fromNote is passed to PetListAdapter when the adapter is created.
	 */
	public boolean fromNote=false,fromPost=false;

	/**
	 * Set in initViews and cleared in onDestroy, so it is null whenever no list activity is alive.
	 */
	public static UserPetListActivity instance;
	/**
	 * The same list object is handed to the adapter, and loadPets clears it in place instead of
	 * replacing it.
	 */
	public List<UserPet> pets = new ArrayList<UserPet>();
	public PullToRefreshListView listView;

	public PageEmptyView emptyView;

	public TextView titleText, addButton;

	/**
	 * The owner check comes first: a pet whose uid is not the signed-in user's gets a toast and no
	 * dialog.
	 */
	private void confirmDelete(){

		if(pets.get(selectedPosition-1).getUid()!=YMApplication.getInstance().getUserInfo().getUid()){
			ToastUtil.showToast(this.context, "您没有权限删除狗狗信息，只有狗咪创建者才能做此操作");
			return ;
		}
		
		ConfirmDialog confirm = new ConfirmDialog(context, new PetListDeleteDialogListener(this));
		confirm.setMessage("删除后将无法无法恢复狗狗信息及相关记录信息", View.VISIBLE);
		confirm.setPositiveButton("", View.VISIBLE);
		confirm.show();
	}

	/**
	 * Uses the same owner check as confirmDelete, then opens the editor with the pet's pid, which
	 * the editor treats as an existing pet.
	 */
	private void editPet(){		

		if(pets.get(selectedPosition-1).getUid()!=YMApplication.getInstance().getUserInfo().getUid()){
			ToastUtil.showToast(this.context, "您没有权限修改狗狗信息，只有狗咪创建者才能做此操作");
			return ;
		}
	
		this.startActivity(new Intent(this.context,UserPetEditActivity.class).putExtra("pid", pets.get(selectedPosition-1).getPid()));	
	}
	
	private void initViews(){

		this.context=this;
		instance=this;
		
		// A missing p_uid yields 0, which is replaced by the signed-in uid further down.
		this.targetUid=this.getIntent().getIntExtra("p_uid",0);
		this.fromNote=getIntent().getBooleanExtra("is_from_note", false);
		this.fromPost=getIntent().getBooleanExtra("is_from_post", false);
		
		this.currentUid=YMApplication.getInstance().getUserInfo().getUid();
		
		// After this, targetUid equals currentUid exactly when the user is viewing their own list,
		// which decides the title, the add button and when loading happens.
		if(this.targetUid==0)
			this.targetUid=currentUid;
	
		this.emptyView = (PageEmptyView) this.findViewById(R.id.pg_view);
		this.titleText=(TextView)this.findViewById(R.id.tv_page_title);
		if(this.targetUid!=currentUid){
			titleText.setText("");					
		}
		
		this.listView = ((PullToRefreshListView) this.findViewById(R.id.listView));
		
		// Only pull-from-start is enabled, so the gesture refreshes from the top and there is no
		// pull to load more.
		this.listView.setMode(PullToRefreshBase.Mode.PULL_FROM_START);
		this.adapter = new PetListAdapter(this.context, pets,this.fromNote);
		this.listView.setAdapter(this.adapter);
		this.listView.setOnRefreshListener(new PetListRefreshListener(this));
		
		this.addButton=(TextView)this.findViewById(R.id.btn_add);
		this.addButton.setOnClickListener(this);
		
		// Adding is hidden when viewing another user's pets.
		if(currentUid!=targetUid)
			addButton.setVisibility(View.GONE);
				
		this.listView.getRefreshableView().setOnItemLongClickListener(new PetListLongClickListener(this));		
		
		this.listView.getRefreshableView().setOnItemClickListener(new PetListItemClickListener(this));		
	}

	/**
	 * deletePet takes the entered phone as its argument and sends it as telphone alongside the
	 * pid.
	 */
	private void showPhoneDialog(){

		InputDialog inputDialog = new InputDialog(context,new PetDeletePhoneListener(this));
		inputDialog.setTitle("请输入登录手机号");
		inputDialog.show();
	}

	/**
	 * Builds the sheet shown on long press; PetListDialogListener receives the chosen action.
	 */
	private void createActionSheet() {

		ActionSheetDialog actionSheet = new ActionSheetDialog(context, new PetListDialogListener(this));

		actionSheet.addActionItems();
		actionSheet.addCancelButton();
		actionSheet.show();
	}

	@Override
	public void onClick(View v) {

		switch (v.getId()) {
			case R.id.btn_add:
				this.startActivity(new Intent(this.context,UserPetEditActivity.class));
				break;
		}
	}

	@Override
	public void onCreate(Bundle savedInstanceState)
	{
		super.onCreate(savedInstanceState);
		this.setContentView(R.layout.activity_userpet_list);

		this.initViews();
		// Exactly one of onCreate and onResume loads: another user's list loads here once, and the
		// own list is left to onResume, which also runs after the first create.
		if(targetUid!=currentUid)
			this.loadPets(true);
	}
	
	@Override
	public void onDestroy(){	
		super.onDestroy();		
		instance = null;
	}
	
	@Override
	public void onResume(){
		super.onResume();	
		// Reloading on each resume picks up pets added or edited in UserPetEditActivity when the
		// user comes back.
		if(targetUid==currentUid)
			loadPets(true);
	}	

	/**
	 * The pid comes from the selected row, so selectedPosition must still point at the pet that
	 * was confirmed.
	 */
	private void deletePet(String phone){
		
		HashMap<String, String> params = new HashMap<String, String>();
		
		params.put("pid", ""+ pets.get(selectedPosition - 1).getPid());
		params.put("telphone", phone);

		ApiService apiService = new ApiServiceImpl(this);
		String url = "https://api.backend.example/API/index.php?r=userPet/delete";
		apiService.postUrl(params, url, new PetDeleteCallback(this));
	}
	
	/**
	 * Picking the pet that is already AppState.currentPet closes the screen with no request; a
	 * null current pet or a different pid goes to the server.
	 */
	private void choosePet(int pid){
		
		if(AppState.currentPet==null||AppState.currentPet.getPid()!=pid)
			chooseCat(pid);	
		else
			this.finish();
	}
	
	/**
	 * The pid is given both in the request and to PetDefaultSetCallback, which handles the reply.
	 */
	private void chooseCat(int pid){
		
		HashMap<String, String> params = new HashMap<String, String>();
		params.put("pid", ""+ pid);		
		
		String url = "https://api.backend.example/API/index.php?r=userPet/chooseCat";		
		ApiService apiService = new ApiServiceImpl(this);		
		apiService.postUrl(params, url, new PetDefaultSetCallback(this, pid));
		
	}

	public static void showPhoneDialogFor(UserPetListActivity activity) {
		activity.showPhoneDialog();
	}

	public static void editPetFor(UserPetListActivity activity) {
		activity.editPet();
	}

	public static void confirmDeleteFor(UserPetListActivity activity) {
		activity.confirmDelete();
	}

	public static void deletePetFor(UserPetListActivity activity, String phone) {		
		activity.deletePet(phone);
	}

	public static void showActionSheetFor(UserPetListActivity activity) {
		activity.createActionSheet();
	}

	public static void choosePetFor(UserPetListActivity activity,int pid) {		
		activity.choosePet(pid);		
	}
	
	/**
	 * Requests the pets of targetUid, so the same call serves both the own list and another user's
	 * list.
	 */
	public void loadPets(boolean isRefresh){
		
		// A refresh empties the shared list at once, before the reply arrives; with false the
		// current items stay.
		if(isRefresh)
			pets.clear();
		
		HashMap<String, String> params = new HashMap<String, String>();
		ApiService apiService = new ApiServiceImpl(this);
		
		String url = "https://api.backend.example/API/index.php?r=userPet/list";		 
	
		params.put("p_uid", ""+this.targetUid);
		
		apiService.postUrl(params, url, new PetListLoadCallback(this));
	}

}
