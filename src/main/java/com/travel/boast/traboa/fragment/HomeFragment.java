/*
 * Builds the home screen in lazyInit. It sets the top bar title, loads a fixed banner image, and
 * sets up a horizontal Zixun list and a one-column Gonglue grid, both filled from DatabaseHelper.
 * Tapping an item in either list opens ZixunDetailActivity with the entry's title and content as
 * extras. Depending on needRefresh, the tap may also call onDetailOpened. View lookups go through
 * findCachedView, which memoizes findViewById results by id and is cleared when the view is
 * destroyed.
 */
package com.travel.boast.traboa.fragment;

import android.view.View;
import android.widget.ImageView;

import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.qmuiteam.qmui.widget.QMUITopBarLayout;
import com.travel.boast.traboa.ViewIds;
import com.travel.boast.traboa.activity.ZixunDetailActivity;
import com.travel.boast.traboa.adapter.GonglueAdapter;
import com.travel.boast.traboa.adapter.ZixunAdapter;
import com.travel.boast.traboa.common.CommonFragment;
import com.travel.boast.traboa.entity.GonglueEntity;
import com.travel.boast.traboa.entity.ZixunEntity;
import com.travel.boast.traboa.f.DatabaseHelper;
import com.travel.boast.traboa.f.GridSpacingItemDecoration;

import lib.core.common.util.DensityUtils;

import kotlin.Pair;
import kotlin.TuplesKt;

import java.util.HashMap;

import org.jetbrains.anko.internals.AnkoInternals;

import xie.borou.ctlx.R;

public final class HomeFragment extends CommonFragment {
	private ZixunAdapter zixunAdapter;
	private GonglueAdapter gonglueAdapter;

	/**
	 * Starts true. Each click listener sets it to false after every tap.
	 */
	private boolean needRefresh = true;

	@Override
	protected int getLayoutId() {
		return R.layout.fragment_home;
	}

	@Override
	protected void lazyInit() {
		((QMUITopBarLayout) findCachedView(ViewIds.topbar)).setTitle("首页");
		// The banner address is fixed, and Glide fetches it into ivBanner asynchronously.
		Glide.with(requireActivity()).load("https://s.cncnimg.cn/images/a/2018/syyangsheng_740x300_20181113.jpg")
				.into((ImageView) findCachedView(ViewIds.ivBanner));

		zixunAdapter = new ZixunAdapter();
		RecyclerView zixunListView = (RecyclerView) findCachedView(ViewIds.list1);
		// A horizontal, non-reversed layout, so Zixun items scroll sideways.
		zixunListView.setLayoutManager(new LinearLayoutManager(requireContext(), LinearLayoutManager.HORIZONTAL, false));
		zixunListView.setAdapter(zixunAdapter);


		gonglueAdapter = new GonglueAdapter();
		RecyclerView gonglueListView = (RecyclerView) findCachedView(ViewIds.list2);
		// One span. The decoration below gets 1 and two 14 dp values converted by
		// DensityUtils.dp2px. Looking up list2 again returns the cached RecyclerView, so the
		// decoration lands on gonglueListView.
		gonglueListView.setLayoutManager((RecyclerView.LayoutManager) new GridLayoutManager(getActivity(), 1));
		((RecyclerView) findCachedView(ViewIds.list2)).addItemDecoration((RecyclerView.ItemDecoration) new GridSpacingItemDecoration(1, DensityUtils.dp2px(getActivity(), 14), DensityUtils.dp2px(getActivity(), 14)));
		gonglueListView.setAdapter(gonglueAdapter);

		zixunAdapter.setOnItemClickListener(new OnItemClickListener() {
			@Override
			public final void onItemClick(BaseQuickAdapter<?, ?> adapter, View view, int position) {
				// position indexes the adapter's current list, so this reads the entity bound to
				// the tapped row.
				ZixunEntity entity = getZixunAdapter(HomeFragment.this).getItem(position);

				// The extras are passed as Kotlin pairs with keys title and content.
				Pair[] args = new Pair[]{TuplesKt.to("title", entity.getTitle()), TuplesKt.to("content", entity.getContent())};
				FragmentActivity activity = HomeFragment.this.requireActivity();

				AnkoInternals.internalStartActivity(activity, ZixunDetailActivity.class, args);
				// Trace: on the first tap needRefresh is true, so onDetailOpened is skipped and
				// the flag becomes false. On the second and later taps it is false, so
				// onDetailOpened runs each time.
				if (!isNeedRefresh(HomeFragment.this)) {
					refreshBaseData(HomeFragment.this);
				}
				setNeedRefresh(HomeFragment.this, false);
			}
		});

		BaseQuickAdapter adapter2 = gonglueAdapter;
		adapter2.setOnItemClickListener(new OnItemClickListener() {
			@Override
			public final void onItemClick(BaseQuickAdapter<?, ?> adapter, View view, int position) {
				// Same flow as the Zixun listener. Gonglue entries also open ZixunDetailActivity
				// with their title and content.
				GonglueEntity entity = getGonglueAdapter(HomeFragment.this).getItem(position);

				Pair[] args = new Pair[]{TuplesKt.to("title", entity.getTitle()), TuplesKt.to("content", entity.getContent())};
				FragmentActivity activity = HomeFragment.this.requireActivity();

				AnkoInternals.internalStartActivity(activity, ZixunDetailActivity.class, args);
				if (!isNeedRefresh(HomeFragment.this)) {
					refreshBaseData(HomeFragment.this);
				}
				setNeedRefresh(HomeFragment.this, false);
			}
		});

		BaseQuickAdapter adapter = zixunAdapter;

		// The data is loaded after the listeners are attached. setList replaces whatever the
		// adapter held.
		adapter.setList(DatabaseHelper.loadZixunList());

		BaseQuickAdapter otherAdapter = gonglueAdapter;

		otherAdapter.setList(DatabaseHelper.loadGonglueList());
	}

	@Override
	protected void initData() {

	}

	private HashMap viewCache;

	/**
	 * The cache is emptied together with the view, so later lookups search the new view instead of
	 * returning old children.
	 */
	public void onDestroyView() {
		super.onDestroyView();
		this.clearViewCache();
	}

	public void clearViewCache() {
		if (this.viewCache != null) {
			this.viewCache.clear();
		}
	}

	/**
	 * Returns null without caching anything when there is no view. On a miss it calls findViewById
	 * and stores the result. A stored null counts as a miss again, so it is looked up anew on the
	 * next call.
	 */
	public View findCachedView(int id) {
		if (this.viewCache == null) {
			this.viewCache = new HashMap();
		}

		View view = (View) this.viewCache.get(id);
		if (view == null) {
			View root = this.getView();
			if (root == null) {
				return null;
			}

			view = root.findViewById(id);
			this.viewCache.put(id, view);
		}

		return view;
	}

	/**
	 * These static accessors give the anonymous listeners access to private fields and to the
	 * inherited onDetailOpened.
	 */
	public static final ZixunAdapter getZixunAdapter(HomeFragment fragment) {
		return fragment.zixunAdapter;
	}

	public static final GonglueAdapter getGonglueAdapter(HomeFragment fragment) {
		return fragment.gonglueAdapter;
	}

	public static final boolean isNeedRefresh(HomeFragment fragment) {
		return fragment.needRefresh;
	}

	public static final void setNeedRefresh(HomeFragment fragment, boolean needRefresh) {
		fragment.needRefresh = needRefresh;
	}

	public static final void refreshBaseData(HomeFragment fragment) {
		fragment.onDetailOpened();
	}

	@Override
	protected void onLazyLoad() {
	}
}
