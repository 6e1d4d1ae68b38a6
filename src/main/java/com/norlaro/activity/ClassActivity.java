/*
 * Shows a two-pane category browser: categories on the left, the chosen category's paged book list
 * on the right, and a banner carousel above the list. initData reads an optional category id from
 * the intent, builds both adapters and calls getbookclass. Choosing a category, at start or by a
 * left-list tap, calls getBanner, and every banner response then reloads page 1 of the book list
 * through getBooklist. Tapping a book goes through islogo: when it returns true, havebook checks
 * the book and either opens its detail or shows a dialog. When it returns false, the book is kept
 * in choicedata until a LoginEvent of type 292 arrives. The fields classid, page and pagesie carry
 * the paging state shared by pull-to-refresh, load-more and the category chain.
 */
package com.norlaro.activity;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.text.TextUtils;
import android.util.Log;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.bigkoo.alertview.AlertView;
import com.bigkoo.alertview.OnItemClickListener;
import com.bigkoo.convenientbanner.ConvenientBanner;
import com.bigkoo.convenientbanner.holder.CBViewHolderCreator;
import com.bigkoo.convenientbanner.holder.Holder;
import com.blankj.utilcode.util.ActivityUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.norlaro.R;
import com.norlaro.adpater.ClassLeftAdpater;
import com.norlaro.adpater.ClassRightAdpater;
import com.norlaro.base.BaseActivity;
import com.norlaro.bean.BookClassBean;
import com.norlaro.bean.ClassBookListBean;
import com.norlaro.bean.HomeBannerBean;
import com.norlaro.bean.ListDataBean;
import com.norlaro.bean.RequestBean;
import com.norlaro.bean.StatusCode;
import com.norlaro.event.LoginEvent;
import com.norlaro.http.HttpUtil;
import com.norlaro.http.ProgressSubscriber;
import com.norlaro.http.RxHelper;
import com.norlaro.interfice.ListOnClickLister;
import com.norlaro.interfice.UpdateFlage;
import com.norlaro.rxjava.ApiUtils;
import com.norlaro.until.GlideUntils;
import com.norlaro.until.Utils;
import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class ClassActivity extends BaseActivity {

	@BindView(R.id.refreshLayout)
	RefreshLayout refreshLayout;
	@BindView(R.id.id_cb)
	ConvenientBanner banner;
	@BindView(R.id.rl_cb)
	RelativeLayout rl_cb;
	@BindView(R.id.recyclerview__classleft)
	RecyclerView recyclerview__classleft;
	@BindView(R.id.recyclerview__classright)
	RecyclerView recyclerview__classright;

	@BindView(R.id.ll_root_view)
	View ll_root_view;
	@BindView(R.id.tv_titlename)
	TextView tv_titlename;
	@BindView(R.id.lin_title_back)
	View lin_title_back;
	@BindView(R.id.image_return_back)
	ImageView image_return_back;
	@BindView(R.id.ll_right)
	View ll_right;
	@BindView(R.id.image_nulldata)
	ImageView image_nulldata;
	@BindView(R.id.tv_one)
	TextView tv_one;
	@BindView(R.id.ll_search_nothing)
	View ll_search_nothing;

	private final List<BookClassBean> listdata= new ArrayList<>();
	private ClassLeftAdpater mleftadpater;
	private ClassRightAdpater mrightadpater;
	/**
	 * Category id taken from the intent extra, or -1 when none was passed; only a value above 0
	 * preselects a category in getbookclass.
	 */
	private int choiceid=-1;
	/**
	 * Last style given to setType; initData passes it to both adapters so they get the style even
	 * if setType ran before they existed.
	 */
	private UpdateFlage.Type type=null;
	private final List<ClassBookListBean> rightlistdata= new ArrayList<>();
	/**
	 * 1-based page of the right list: reset to 1 on refresh, raised by load-more, and lowered
	 * again when a load-more is refused or fails.
	 */
	private int page=1;
	/**
	 * Total page count from the last refresh response; -1 means no refresh has completed yet, so
	 * load-more is not capped.
	 */
	private int pagesie=-1;
	/**
	 * Book tapped while islogo returned false; UpdateFragemntIndex opens it once the matching
	 * LoginEvent arrives.
	 */
	private ClassBookListBean choicedata = null;
	/**
	 * Selected category id; it stays null until a category is chosen, and both refresh handlers
	 * test for that.
	 */
	private Integer classid;
	AlertView alertView = null;

	@Override
	protected void initView() {
		setContentView(R.layout.activity_class);
	}

	@Override
	protected void initData() {
		super.initData();
		// Paired with the unregister in onDestroy; the registration lets UpdateFragemntIndex
		// receive LoginEvent posts.
		EventBus.getDefault().register(this);
		choiceid=getIntent().getIntExtra("intent_data",-1);

		recyclerview__classleft.setLayoutManager(new LinearLayoutManager(mContext));
		recyclerview__classleft.setItemAnimator(new DefaultItemAnimator());
		mleftadpater=new ClassLeftAdpater(mContext,listdata);
		recyclerview__classleft.setAdapter(mleftadpater);
		mleftadpater.setFlageType(type);

		recyclerview__classright.setLayoutManager(new LinearLayoutManager(mContext));
		recyclerview__classright.setItemAnimator(new DefaultItemAnimator());
		mrightadpater=new ClassRightAdpater(mContext,rightlistdata);
		recyclerview__classright.setAdapter(mrightadpater);
		mrightadpater.setFlageType(type);

		getbookclass();
	}

	@Override
	protected void setType(UpdateFlage.Type type) {
		super.setType(type);
		this.type=type;
		if(mleftadpater!=null) mleftadpater.setFlageType(type);
		if(mrightadpater!=null) mrightadpater.setFlageType(type);
		ll_right.setBackgroundColor(Color.WHITE);
		tv_titlename.setTextColor(getResources().getColor(R.color.witle));
		image_return_back.setImageResource(R.mipmap.forgetpassword_image_returnback);
		recyclerview__classleft.setBackgroundColor(Color.parseColor("#FAFAF8"));

		switch (type){
			case STYLE_DEFAULT:
				lin_title_back.setBackgroundResource(R.drawable.shape_title_back_f1);
				ll_root_view.setBackgroundColor(Color.parseColor("#FFFFFFFF"));
				image_nulldata.setImageResource(R.mipmap.image_history_nulldata_f1);
				break;
			case STYLE_KING:
				lin_title_back.setBackgroundResource(R.drawable.shape_title_back_f2);
				ll_root_view.setBackgroundColor(Color.parseColor("#FFFFFFFF"));
				image_nulldata.setImageResource(R.mipmap.image_history_nulldata_f2);
				break;
			case STYLE_BALK:
				tv_titlename.setTextColor(getResources().getColor(R.color.title_black));
				image_return_back.setImageResource(R.mipmap.black_finish_icon);
				ll_right.setBackgroundColor(getResources().getColor(R.color.black_background));
				recyclerview__classleft.setBackgroundColor(Color.parseColor("#FF273341"));
				image_nulldata.setImageResource(R.mipmap.image_history_nulldata_f3);
				tv_one.setTextColor(Color.parseColor("#FFA4B0C7"));
				lin_title_back.setBackgroundResource(R.drawable.shape_title_back_f3);
				ll_root_view.setBackgroundColor(Color.parseColor("#FF1B2433"));
				break;
			case STYLE_POWDER:
				lin_title_back.setBackgroundResource(R.drawable.shape_title_back_f4);
				ll_root_view.setBackgroundColor(Color.parseColor("#FFFFFFFF"));
				image_nulldata.setImageResource(R.mipmap.image_history_nulldata_f4);
				break;
			case STYLE_FIVE:
				lin_title_back.setBackgroundResource(R.drawable.shape_title_back_f5);
				ll_root_view.setBackgroundColor(Color.parseColor("#FFFFFFFF"));
				image_nulldata.setImageResource(R.mipmap.image_history_nulldata_f5);
				image_nulldata.setImageResource(R.mipmap.image_history_nulldata_f5);
				break;
			default:
				break;
		}
	}
	@Override
	protected void initEvent() {
		super.initEvent();
		// 主分类
		mleftadpater.setListOnclick(new ListOnClickLister() {
			@Override
			public void ItemOnclick(View view, int position) {
				// The tapped category becomes the current one, and getBanner then reloads that
				// category's book list from page 1.
				classid=listdata.get(position).getId();
				getBanner(classid);
			}
		});
		// 书籍列表
		mrightadpater.setListOnclick(new ListOnClickLister() {
			@Override
			public void ItemOnclick(View view, int position) {
				// Closes any open BookDetailActiviyNew before a detail page for the newly tapped
				// book can be opened.
				ActivityUtils.finishActivity(BookDetailActiviyNew.class);
				if(islogo(mContext,292)){
					havebook(rightlistdata.get(position).getId());
				}else{
					choicedata=rightlistdata.get(position);
				}
			}
		});

		// 下拉刷新与上拉加载
		refreshLayout.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
			@Override
			public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
				// With no category chosen there is nothing to page, so the footer is closed as
				// failed at once instead of being left spinning.
				if(classid==null){
					refreshLayout.finishLoadMore(false);
					return;
				}
				getBooklist(classid,true); //加载更多
			}

			@Override
			public void onRefresh(@NonNull RefreshLayout refreshLayout) {
				if(classid==null){
					refreshLayout.finishRefresh();
					return;
				}
				getBooklist(classid,false); //下拉刷新
			}

		});

	}

	// 查询主页分类
	private void getbookclass() {
		JsonObject data = new JsonObject();
		data.addProperty("position", 2);
		RequestBean requestBean = HttpUtil.getRequsetBean(mContext, data);
		Observable observable = ApiUtils.getApi()
				.getBookClassify(requestBean)
				.compose(RxHelper.getObservaleTransformer())
				.doOnSubscribe(new Consumer<Disposable>() {
					@Override
					public void accept(Disposable disposable) throws Exception {
					}
				})
				.subscribeOn(AndroidSchedulers.mainThread());

		// 回调
		HttpUtil.getInstance().toSubscribe(observable, new ProgressSubscriber<List<BookClassBean>>(mContext) {
			@Override
			protected void _onNext(StatusCode<List<BookClassBean>> response) {
				if(response.getData()!=null && response.getData().size()>0){
					listdata.clear();
					listdata.addAll(response.getData());
					mleftadpater.notifyDataSetChanged();
					if(choiceid>0){
						// choiceid is trusted as given: it becomes classid and is requested even
						// if it is absent from the returned list.
						mleftadpater.setChoiceData(choiceid);
						classid=choiceid;
						getBanner(choiceid);
					}else{
						classid=listdata.get(0).getId();
						getBanner(listdata.get(0).getId());
					}

				}
			}

			@Override
			protected void _onError(String message) {
				ToastUtils.showShort(message);
			}

		}, "", lifecycleSubject, false, true);
	}

	// 查询分类书籍列表
	private void getBooklist(int id, boolean pull) {
		if(pull){
			page=page+1;
			if(pagesie!=-1){
				if(page>pagesie){
					page=page-1;
					ToastUtils.showShort("无更多数据");
					refreshLayout.finishLoadMore(false);
					return;
				}
			}
		}else{
			page=1;
		}
		JsonObject data = new JsonObject();
		data.addProperty("id", id);
		data.addProperty("page", page);
		RequestBean requestBean = HttpUtil.getRequsetBean(mContext, data);
		Observable observable = ApiUtils.getApi()
				.getHomeClassifyBookList(requestBean)
				.compose(RxHelper.getObservaleTransformer())
				.doOnSubscribe(new Consumer<Disposable>() {
					@Override
					public void accept(Disposable disposable) throws Exception {
					}
				})
				.subscribeOn(AndroidSchedulers.mainThread());

		// 回调
		HttpUtil.getInstance().toSubscribe(observable, new ProgressSubscriber<ListDataBean<ClassBookListBean>>(mContext) {
			@Override
			protected void _onNext(StatusCode<ListDataBean<ClassBookListBean>> response) {
				// The indicator matching the request kind is closed first, so it stops even when
				// the response has no data.
				if(pull){
					refreshLayout.finishLoadMore(true); //加载完成
				}else{
					refreshLayout.finishRefresh();//刷新完成
				}

				// Only a refresh clears the list and refreshes the page cap, so load-more results
				// are appended after the existing rows.
				if(!pull){
					rightlistdata.clear();
					if(response.getData()!=null){
						pagesie =  response.getData().getTotalPages();
					}
				}

				if(response.getData()!=null && response.getData().getList().size()>0){
					rightlistdata.addAll(response.getData().getList());
				}

				// The empty-state view is shown only when both the banner is hidden and the list
				// is empty; a visible banner always hides it.
				if(rl_cb.getVisibility()==View.GONE){
					if(rightlistdata.size()==0){
						ll_search_nothing.setVisibility(View.VISIBLE);
					}else{
						ll_search_nothing.setVisibility(View.GONE);
					}
				}else{
					ll_search_nothing.setVisibility(View.GONE);
				}

				mrightadpater.notifyDataSetChanged();
			}

			@Override
			protected void _onError(String message) {
				if(pull){
					// The failed page is taken back so the next load-more asks for the same page
					// again.
					page=page-1;
					refreshLayout.finishLoadMore(false); //加载失败
				}else{
					refreshLayout.finishRefresh();//刷新完成
				}
				ToastUtils.showShort(message);
			}

		}, "", lifecycleSubject, false, true);
	}

	// 查询banner
	private void getBanner(int id) {
		JsonObject data = new JsonObject();
		data.addProperty("position", 2);
		data.addProperty("id", id);
		RequestBean requestBean = HttpUtil.getRequsetBean(mContext, data);
		Observable observable = ApiUtils.getApi()
				.GetBanner(requestBean)
				.compose(RxHelper.getObservaleTransformer())
				.doOnSubscribe(new Consumer<Disposable>() {
					@Override
					public void accept(Disposable disposable) throws Exception {
					}
				})
				.subscribeOn(AndroidSchedulers.mainThread());

		// 回调
		HttpUtil.getInstance().toSubscribe(observable, new ProgressSubscriber<List<HomeBannerBean>>(mContext) {
			@Override
			protected void _onNext(StatusCode<List<HomeBannerBean>> response) {
				if(response.getData()!=null && response.getData().size()>0){
					rl_cb.setVisibility(View.VISIBLE);
					setbanner(response.getData());
				}else{
					rl_cb.setVisibility(View.GONE);
				}
				// A category's book list is loaded after its banner request, whether the banner
				// succeeds or fails.
				getBooklist(id,false);
			}

			@Override
			protected void _onError(String message) {
				ToastUtils.showShort(message);
				rl_cb.setVisibility(View.GONE);
				getBooklist(id,false);
			}

		}, "", lifecycleSubject, false, true);
	}

	@OnClick(R.id.image_return_back)
	public void returnbackactivity(){
		finish();
	}

	@Override
	public void onResume() {
		super.onResume();
		//开始轮播
		banner.startTurning(3000);
	}
	@Override
	public void onPause() {
		super.onPause();
		//结束轮播
		banner.stopTurning();
	}

	// 初始化banner
	private void setbanner(List<HomeBannerBean> list) {
		banner.setPages(
				new CBViewHolderCreator<ImageViewHolder>() {
					@Override
					public ImageViewHolder createHolder() {
						return new ImageViewHolder();
					}
				},list)
				//设置指示器图片
				.setPageIndicator(new int[]{R.mipmap.image_home_uchoice_f1, R.mipmap.image_home_downchoice_f1})
				.setPageIndicatorAlign(ConvenientBanner.PageIndicatorAlign.CENTER_HORIZONTAL)
				.setPointViewVisible(true);
	}

	/**
	 * Builds one carousel page: createView inflates the item layout and keeps it in mhandeview,
	 * and UpdateUI then binds data to the image inside it. UpdateUI therefore relies on createView
	 * having run first on the same holder.
	 */
	public class ImageViewHolder implements Holder<HomeBannerBean> {
		private ImageView imageView;
		private View mhandeview;
		@Override
		public View createView(Context context) {
			mhandeview= LayoutInflater.from(mContext).inflate(R.layout.item_booklistbanner, null);
			return mhandeview;
		}

		@Override
		public void UpdateUI(Context context, int position, HomeBannerBean data) {
			imageView=mhandeview.findViewById(R.id.image);
			// An empty URL skips the image load, so the page keeps its existing image.
			if(!TextUtils.isEmpty(data.getImageUrl())){
				GlideUntils.loadImage(mContext,data.getImageUrl(),imageView);
			}

			imageView.setOnClickListener(new View.OnClickListener() {
				@Override
				public void onClick(View view) {
					if(!TextUtils.isEmpty(data.getLinkContent())){
						// The link is routed by its content: type 2 goes to Utils.jumpWeb, any
						// other link containing "http" opens ContentActivity, and anything else is
						// parsed as a book id. Example: type 1 with link "1234" calls
						// havebook(1234); a non-numeric link makes parseInt throw, which is
						// caught, so the tap does nothing.
						if(data.getType()==2){
							Utils.jumpWeb(ClassActivity.this, data.getLinkContent());
						}else if(!TextUtils.isEmpty(data.getLinkContent()) && data.getLinkContent().indexOf("http")>=0){
							ContentActivity.startactivity(mContext, data.getLinkContent(),"系统公共告");
						}else{
							try {
								int id=Integer.parseInt(data.getLinkContent());
								havebook(id);
							}catch (Exception e){

							}
						}
					}
				}
			});
		}
	}

	/**
	 * The AlertView is built only on first use and then reused. Before showing it, the current
	 * category's banner is reloaded, which also reloads page 1 of the book list.
	 */
	private void showdialog() {
		if(alertView==null){
			alertView= new AlertView("提示", "该书籍已被禁用", null, null,
					new String[]{"取消","确定"},
					mContext,
					AlertView.Style.Alert, new OnItemClickListener() {
				@Override
				public void onItemClick(Object o, int position) {
				}
			});
		}
		getBanner(classid);
		alertView.show();
	}

	/**
	 * Asks the server about book id and opens BookDetailActiviyNew with (id, 0) only when the
	 * returned flag is false. A true or null flag shows the dialog instead.
	 */
	private void havebook(int id) {
		JsonObject data = new JsonObject();
		data.addProperty("id", id);
		RequestBean requestBean = HttpUtil.getRequsetBean(mContext, data);
		Observable observable = ApiUtils.getApi()
				.getBookHaveDetail(requestBean)
				.compose(RxHelper.getObservaleTransformer())
				.doOnSubscribe(new Consumer<Disposable>() {
					@Override
					public void accept(Disposable disposable) throws Exception {
					}
				})
				.subscribeOn(AndroidSchedulers.mainThread());

		// 回调
		HttpUtil.getInstance().toSubscribe(observable, new ProgressSubscriber<Boolean>(mContext) {
			@Override
			protected void _onNext(StatusCode<Boolean> response) {
				Log.e("newmessage", new Gson().toJson(response));
				if(response.getData()!=null && !response.getData()){
					BookDetailActiviyNew.startactivity(mContext,id,0);
				}else{
					showdialog();
				}
			}

			@Override
			protected void _onError(String message) {
				ToastUtils.showShort(message);
			}

		}, "", lifecycleSubject, false, true);
	}

	@Override
	protected void onDestroy() {
		super.onDestroy();
		EventBus.getDefault().unregister(this);
	}

	@Subscribe(threadMode = ThreadMode.MAIN)
	public void UpdateFragemntIndex(LoginEvent data) {
		if(data.getType()==292){
			if(choicedata!=null){
				BookDetailActiviyNew.startactivity(mContext, choicedata);
			}
		}
	}

	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		// Back finishes the activity, and the key is still passed to the superclass afterwards.
		if (keyCode == KeyEvent.KEYCODE_BACK) {
			finish();
		}
		return super.onKeyDown(keyCode, event);
	}

	public static void startactivity(Context context){
		Intent intent=new Intent(context,ClassActivity.class);
		context.startActivity(intent);
	}

	/**
	 * The id travels as the "intent_data" extra that initData reads; the no-argument overload
	 * leaves it out, so initData falls back to -1.
	 */
	public static void startactivity(Context context,int classId){
		Intent intent=new Intent(context,ClassActivity.class);
		intent.putExtra("intent_data",classId);
		context.startActivity(intent);
	}
}
