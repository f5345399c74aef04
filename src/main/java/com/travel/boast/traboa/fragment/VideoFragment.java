/*
 * Shows a fixed list of travel videos in a one-column list and opens a player for the tapped
 * entry. On each new view, initView sets the top bar title, builds the adapter and list, attaches
 * the tap handler and fills the list from loadVideos. A tap stores the entry in currentVideo and
 * then calls the inherited requestPlayback. The playSelectedVideo override reads that same field
 * and launches SimplePlayer, so the field must be set before playback is asked for. View lookups
 * go through a per-view id cache that onDestroyView empties.
 */
package com.travel.boast.traboa.fragment;

import android.content.Context;
import android.view.View;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.qmuiteam.qmui.widget.QMUITopBarLayout;
import com.travel.boast.traboa.ViewIds;
import com.travel.boast.traboa.activity.SimplePlayer;
import com.travel.boast.traboa.adapter.VideoAdapter;
import com.travel.boast.traboa.base.BaseFragment;
import com.travel.boast.traboa.f.GridSpacingItemDecoration;
import com.travel.boast.traboa.entity.VideoEntity;

import lib.core.common.util.DensityUtils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import xie.borou.ctlx.R;

public final class VideoFragment extends BaseFragment {
  /**
   * Raw map from a boxed view id to the View it resolved to. It is created on first lookup and
   * emptied when the view is destroyed, so views from an old hierarchy are never returned.
   */
  private HashMap viewCache;

  /**
   * Created in initView before the tap listener is attached; the listener reads items through this
   * field, not through its own adapter argument.
   */
  private VideoAdapter adapter;

  /**
   * Last entry the user tapped; null until the first tap, and playSelectedVideo does nothing while
   * it is null.
   */
  private VideoEntity currentVideo;

  @Override
  protected int getLayoutId() {
    return R.layout.fragment_video;
  }

  @Override
  protected void initView() {
    // 设置标题
    ((QMUITopBarLayout) findCachedView(ViewIds.topBar)).setTitle("视频");
    //创建适配器
    adapter = new VideoAdapter();
    //设置布局
    RecyclerView list = (RecyclerView) findCachedView(ViewIds.list);
    // A span count of 1 makes the grid behave as a single vertical column.
    list.setLayoutManager(new GridLayoutManager(this.getActivity(), 1));//设置为单列网格布局
    // The same 14dp value, converted to pixels for the current screen, is passed as both spacing
    // arguments, so the gaps scale with screen density.
    list.addItemDecoration(new GridSpacingItemDecoration(1, DensityUtils.dp2px(this.getActivity(), 14), DensityUtils.dp2px(this.getActivity(), 14)));

    //设置适配器
    list.setAdapter(adapter);

    // 设置点击事件
    adapter.setOnItemClickListener(new OnItemClickListener() {
      @Override
      public final void onItemClick(BaseQuickAdapter<?, ?> adapter, View view, int i) {
        // The position i indexes the list given to setList in loadVideos, so tapping the fourth
        // row (i = 3) picks the fourth entry added there.
        VideoEntity item = VideoFragment.this.adapter.getItem(i);
        VideoFragment.this.currentVideo = item;
        // The field is assigned first because playback reads currentVideo, not this local item.
        VideoFragment.this.requestPlayback();
      }
    });
    // 加载本地数据
    loadVideos();
  }


  /**
   * Left empty because the list is filled synchronously from initView.
   */
  @Override
  protected void initData(){}

  /**
   * Posting to the top bar's queue defers the launch to a later pass of the main thread. That is
   * why the entry is re-read from currentVideo inside the Runnable rather than captured here.
   */
  @Override
  protected void playSelectedVideo(){
    ((QMUITopBarLayout) findCachedView(ViewIds.topBar)).post(new Runnable() {
      @Override
      public final void run() {
        // Guards against playback being requested before any tap.
        if (currentVideo != null) {
          // requireContext throws IllegalStateException if the fragment is no longer attached when
          // the posted Runnable finally runs.
          Context context = VideoFragment.this.requireContext();
          String title = currentVideo.getTitle();
          String path = currentVideo.getPath();
          // Only the title and path are forwarded; any other data on the entry is not passed to
          // the player.
          SimplePlayer.launch(context, title, path);
        }
      }
    });
  }

  /**
   * Builds the fifteen hard-coded entries and hands them to the adapter in one call. Each entry
   * gets a display title followed by two URL strings. Nothing is fetched here; the strings are
   * stored as given.
   */
  private void loadVideos() {
    List<VideoEntity> data = new ArrayList<>();
    VideoEntity simpleDiary = new VideoEntity("简简单单的旅行日记", "https://gimg0.baidu.com/gimg/src=http%3A%2F%2Ff7.baidu.com%2Fit%2Fu%3D3905513855%2C424622520%26fm%3D222%26app%3D108%26f%3DJPEG&refer=http%3A%2F%2Fwww.baidu.com&app=0&size=f672_448&n=0&g=0n&q=80?sec=0&t=437132e424677139e921df49e698de39", "https://vd3.bdstatic.com/mda-mhikfqe5qrabcs3z/1080p/cae_h264/1629387046260977592/mda-mhikfqe5qrabcs3z.mp4?v_from_s=hkapp-haokan-nanjing&auth_key=1629778213-0-0-24c90ebde7c14ee76e54fd7e1a9e765e&bcevod_channel=searchbox_feed&pd=1&pt=3&abtest=");
    VideoEntity tibetTrip = new VideoEntity("一个人的西藏之旅 匆匆人生路，莫让时光被辜负", "https://gimg0.baidu.com/gimg/src=http%3A%2F%2Ff7.baidu.com%2Fit%2Fu%3D1443747611%2C4100668927%26fm%3D222%26app%3D108%26f%3DJPEG&refer=http%3A%2F%2Fwww.baidu.com&app=0&size=f672_448&n=0&g=0n&q=80?sec=0&t=21c634805ac24891f46eda5107314c1b", "https://vd2.bdstatic.com/mda-mhnfun9i3erg6k2c/fhd/cae_h264_nowatermark/1629719352455569134/mda-mhnfun9i3erg6k2c.mp4?v_from_s=hkapp-haokan-nanjing&auth_key=1629778269-0-0-cd4da0c0c7e29eb1a8a240aebdf9784c&bcevod_channel=searchbox_feed&pd=1&pt=3&abtest=");
    VideoEntity weishanTrip = new VideoEntity("鬼节前夕，跟着妹子探访云南巍山，街上空荡荡的很少人敢出门", "https://gimg0.baidu.com/gimg/src=http%3A%2F%2Ff7.baidu.com%2Fit%2Fu%3D2809764669%2C1561806960%26fm%3D222%26app%3D108%26f%3DJPEG&refer=http%3A%2F%2Fwww.baidu.com&app=0&size=f672_448&n=0&g=0n&q=80?sec=0&t=5aa5c1bb9ce4d25ecac9f6af5037a90e", "https://vd2.bdstatic.com/mda-mhm7xfc4zhhg331s/fhd/cae_h264_nowatermark/1629613674706366039/mda-mhm7xfc4zhhg331s.mp4?v_from_s=hkapp-haokan-nanjing&auth_key=1629778294-0-0-c0919941027669fee305beece2ff4360&bcevod_channel=searchbox_feed&pd=1&pt=3&abtest=");
    VideoEntity japanTrip = new VideoEntity("旅行日记：日本之旅", "https://gimg0.baidu.com/gimg/src=http%3A%2F%2Fpic.rmb.bdstatic.com%2F5099f6ccd2d156ca679666617b955509.jpeg&refer=http%3A%2F%2Fwww.baidu.com&app=0&size=f672_448&n=0&g=0n&q=80?sec=0&t=e54436a1a20d423a3add710f94728f56", "https://vd3.bdstatic.com/mda-jkrraunmj5y3bzce/sc/mda-jkrraunmj5y3bzce.mp4?v_from_s=hkapp-haokan-nanjing&auth_key=1629778316-0-0-58cdde0329786fa72291f4e171a0cdba&bcevod_channel=searchbox_feed&pd=1&pt=3&abtest=");
    VideoEntity qiandaoLakeDiary = new VideoEntity("千岛湖的旅游日记", "https://gimg0.baidu.com/gimg/src=http%3A%2F%2Ff7.baidu.com%2Fit%2Fu%3D2537045532%2C2128923333%26fm%3D222%26app%3D108%26f%3DJPEG&refer=http%3A%2F%2Fwww.baidu.com&app=0&size=f672_448&n=0&g=0n&q=80?sec=0&t=45f43885e119d8382e8a90a0c842efe9", "https://vd3.bdstatic.com/mda-mgeb4fkg72uhn7u0/1080p/cae_h264/1626371673411576582/mda-mgeb4fkg72uhn7u0.mp4?v_from_s=hkapp-haokan-nanjing&auth_key=1629778334-0-0-9919c0c6ecb610cad552ffe1ee9c57e2&bcevod_channel=searchbox_feed&pd=1&pt=3&abtest=");
    VideoEntity chinaTour = new VideoEntity("走遍中国，带你去旅行的行程", "https://gimg0.baidu.com/gimg/src=http%3A%2F%2Ff7.baidu.com%2Fit%2Fu%3D3921240310%2C2262341156%26fm%3D222%26app%3D108%26f%3DJPEG&refer=http%3A%2F%2Fwww.baidu.com&app=0&size=f672_448&n=0&g=0n&q=80?sec=0&t=681a726734ab3cbcd0ce22bad522ccae", "https://vd2.bdstatic.com/mda-mf7b4b2r73hu7iu5/fhd/cae_h264_nowatermark/1623140437475583502/mda-mf7b4b2r73hu7iu5.mp4?v_from_s=hkapp-haokan-nanjing&auth_key=1629778351-0-0-88d4fb544dce58fb68e6b5c12ce79316&bcevod_channel=searchbox_feed&pd=1&pt=3&abtest=");
    VideoEntity shanghaiDiary = new VideoEntity("我在上海的旅游日记，美食购物剧本杀", "https://gimg0.baidu.com/gimg/src=http%3A%2F%2Ftukuimg.bdstatic.com%2Fprocessed%2F49fb8e1f36c694def65f9661bf9b0691.jpeg&refer=http%3A%2F%2Fwww.baidu.com&app=0&size=f672_448&n=0&g=0n&q=80?sec=0&t=0691c3aec04abcf52c5d7019a254cec3", "https://vd2.bdstatic.com/mda-kjwrm5rv5nyb6uan/sc/cae_h264_clips/1604139410/mda-kjwrm5rv5nyb6uan.mp4?auth_key=1629778374-0-0-8ac241487fee71beac3c44a8839f2e5f&bcevod_channel=searchbox_feed&pd=1&pt=3&abtest=");
    VideoEntity chengduVisit = new VideoEntity("参观了杜甫草堂，成都的生活好惬意啊", "https://gimg0.baidu.com/gimg/src=http%3A%2F%2Ff7.baidu.com%2Fit%2Fu%3D2241671261%2C458301431%26fm%3D222%26app%3D108%26f%3DJPEG&refer=http%3A%2F%2Fwww.baidu.com&app=0&size=f672_448&n=0&g=0n&q=80?sec=0&t=55d925c69dd61934edcd652047aed563", "https://vd2.bdstatic.com/mda-mgsad7np7mbr8h8d/fhd/cae_h264_nowatermark/1627370807873059357/mda-mgsad7np7mbr8h8d.mp4?v_from_s=hkapp-haokan-nanjing&auth_key=1629778423-0-0-c108f93ac0c171b39ed8b328f4411cd3&bcevod_channel=searchbox_feed&pd=1&pt=3&abtest=");
    VideoEntity baliTrip = new VideoEntity("巴厘岛旅行", "https://gimg0.baidu.com/gimg/src=http%3A%2F%2Fpic.rmb.bdstatic.com%2F828cd2e6f33e4d3daa9df3cbb9fe106f.jpeg&refer=http%3A%2F%2Fwww.baidu.com&app=0&size=f672_448&n=0&g=0n&q=80?sec=0&t=69c38fb0575444d781a6939a9c1cdd29", "https://vd4.bdstatic.com/mda-jduzuy8ye3f5dybg/sc/mda-jduzuy8ye3f5dybg.mp4?v_from_s=hkapp-haokan-nanjing&auth_key=1629778457-0-0-32850d1dec1f1f3ab36c84679c5b32c8&bcevod_channel=searchbox_feed&pd=1&pt=3&abtest=");
    VideoEntity poetryAndDistance = new VideoEntity("我要诗和远方的自由，更要梦想和安定的共存", "https://gimg0.baidu.com/gimg/src=http%3A%2F%2Ff7.baidu.com%2Fit%2Fu%3D1675289343%2C1954564360%26fm%3D222%26app%3D108%26f%3DJPEG&refer=http%3A%2F%2Fwww.baidu.com&app=0&size=f672_448&n=0&g=0n&q=80?sec=0&t=1c3708aec3218ac82beacb4ea961488e", "https://vd4.bdstatic.com/mda-mgw54y4gc2f4td5i/sc/cae_h264_clips/1627779634242769876/mda-mgw54y4gc2f4td5i.mp4?auth_key=1629778477-0-0-f5ab2294d4effdb4542645565d92fcc5&bcevod_channel=searchbox_feed&pd=1&pt=3&abtest=");
    VideoEntity lijiangDay = new VideoEntity("旅行丽江的一天", "https://gimg0.baidu.com/gimg/src=http%3A%2F%2Fpic.rmb.bdstatic.com%2Fbaf469c1ff4755ec8d09becca1d62b7d.jpeg&refer=http%3A%2F%2Fwww.baidu.com&app=0&size=f672_448&n=0&g=0n&q=80?sec=0&t=64aa5854623ce4d5316f44785a2bc91c", "https://vd2.bdstatic.com/mda-kbpxyuqeat43cw2e/sc/mda-kbpxyuqeat43cw2e.mp4?v_from_s=hkapp-haokan-nanjing&auth_key=1629778498-0-0-321dadda53033d5e36c87e90d54ed0cf&bcevod_channel=searchbox_feed&pd=1&pt=3&abtest=");
    VideoEntity maldivesDiary = new VideoEntity("马尔代夫旅行日记", "https://gimg0.baidu.com/gimg/src=http%3A%2F%2Fpic.rmb.bdstatic.com%2Ff7f70c7997ebdd0498fb73f6b864144c.jpeg&refer=http%3A%2F%2Fwww.baidu.com&app=0&size=f672_448&n=0&g=0n&q=80?sec=0&t=900f5e557bd167ec161fc0a1b761bb39", "https://vd3.bdstatic.com/mda-jk5mx6rjjr40hmyd/sc/mda-jk5mx6rjjr40hmyd.mp4?v_from_s=hkapp-haokan-nanjing&auth_key=1629778528-0-0-718f8f995b9ddab448412a271aa95516&bcevod_channel=searchbox_feed&pd=1&pt=3&abtest=");
    VideoEntity sanFranciscoVlog = new VideoEntity("旧金山Vlog 旅行日记", "https://gimg0.baidu.com/gimg/src=http%3A%2F%2Ftukuimg.bdstatic.com%2Fprocessed%2Fdead74644bdedb4d6dd08c121437308c.jpeg&refer=http%3A%2F%2Fwww.baidu.com&app=0&size=f672_448&n=0&g=0n&q=80?sec=0&t=0359fcf51e9db6ae36a970ca078e2e27", "https://vd4.bdstatic.com/mda-md7epvzqy9f9p22m/1080p/cae_h264/1617850426/mda-md7epvzqy9f9p22m.mp4?v_from_s=hkapp-haokan-nanjing&auth_key=1629778558-0-0-f7b3d61e53e1571a8323fa6b527dd104&bcevod_channel=searchbox_feed&pd=1&pt=3&abtest=");
    VideoEntity erhaiRide = new VideoEntity("和闺蜜骑行洱海", "https://gimg0.baidu.com/gimg/src=http%3A%2F%2Fpic.rmb.bdstatic.com%2Fbjh%2Fvideo%2Fa60c6d6dbadaae6baa39f7b392a5a4dd.jpeg&refer=http%3A%2F%2Fwww.baidu.com&app=0&size=f672_448&n=0&g=0n&q=80?sec=0&t=941f862971d03c04425a7d23dcd5da71", "https://vd3.bdstatic.com/mda-ki8tuvbth467sp04/sc/cae_h264_clips/mda-ki8tuvbth467sp04.mp4?auth_key=1629778579-0-0-86f2b8aefb5ddf36c306a0f73ea27780&bcevod_channel=searchbox_feed&pd=1&pt=3&abtest=");
    VideoEntity shuanglangStay = new VideoEntity("想住能看到海的房子，于是在大理双廊短租了一个月", "https://gimg0.baidu.com/gimg/src=https%3A%2F%2Fpic.rmb.bdstatic.com%2Fbjh%2Ff17cb7b6d3728ebfa488db4ea5647c90.jpeg&refer=http%3A%2F%2Fwww.baidu.com&app=0&size=f672_448&n=0&g=0n&q=80?sec=0&t=648884d7821112d5c421f9f5f82a62c1", "https://vd3.bdstatic.com/mda-khut8g49w8scfisf/v1-cae/sc/mda-khut8g49w8scfisf.mp4?v_from_s=hkapp-haokan-nanjing&auth_key=1629778610-0-0-fdacf994fa5af24341151b501211a2b5&bcevod_channel=searchbox_feed&pd=1&pt=3&abtest=");

    // The order of these add calls is the on-screen order and therefore the position mapping used
    // by the tap handler.
    data.add(simpleDiary);
    data.add(tibetTrip);
    data.add(weishanTrip);
    data.add(japanTrip);
    data.add(qiandaoLakeDiary);
    data.add(chinaTour);
    data.add(shanghaiDiary);
    data.add(chengduVisit);
    data.add(baliTrip);
    data.add(poetryAndDistance);
    data.add(lijiangDay);
    data.add(maldivesDiary);
    data.add(sanFranciscoVlog);
    data.add(erhaiRide);
    data.add(shuanglangStay);
    // Replaces whatever list the adapter held. Calling initView again on a recreated view
    // therefore shows the same fifteen rows, not a doubled list.
    adapter.setList(data);
  }

  // 清除缓存
  public void clearViewCache() {
    // The field is read once into a local, so the null check and the clear act on the same map.
    HashMap cache = this.viewCache;
    if (cache != null) {
      cache.clear();
    }

  }

  // 查找视图并缓存结果
  public View findCachedView(int id) {
    // Lazily created so a fragment that never looks up a view allocates no map.
    if (this.viewCache == null) {
      this.viewCache = new HashMap();
    }

    // The int id is autoboxed to an Integer key, matching the boxing done by put below.
    View view = (View) this.viewCache.get(id);
    // A miss and a cached null look the same here, so an id that resolved to null is searched
    // again on every call.
    if (view == null) {
      View root = this.getView();
      if (root == null) {
        // Before the view exists or after it is gone, null is returned without caching, so a later
        // call once the view exists still performs the real lookup.
        return null;
      }

      view = root.findViewById(id);
      // Stores the result even when findViewById returned null.
      this.viewCache.put(id, view);
    }

    return view;
  }

  @Override
  public void onDestroyView() {
    // The base class is torn down first and the cache is dropped after. Any lookup after a view is
    // recreated then reaches the new hierarchy instead of the destroyed views.
    super.onDestroyView();
    this.clearViewCache();
  }
}
