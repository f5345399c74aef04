/*
 * Lists the saved NoteEntity rows from LitePal, ordered by id descending, and lets the user add,
 * open or delete them. lazyInit adds a top bar button that opens NoteActivity. It also sets up a
 * one-column list where a tap opens NoteActivity with that entity and a long press asks to confirm
 * deletion. loadNotes runs on every onResume and after each delete, so the list is re-read from
 * the database. An empty result hides the list and shows tvEmpty instead.
 */
package com.travel.boast.traboa.fragment;

import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.chad.library.adapter.base.listener.OnItemLongClickListener;
import com.qmuiteam.qmui.widget.QMUITopBarLayout;
import com.travel.boast.traboa.ViewIds;
import com.travel.boast.traboa.activity.NoteActivity;
import com.travel.boast.traboa.adapter.NoteAdapter;
import com.travel.boast.traboa.common.CommonFragment;
import com.travel.boast.traboa.entity.NoteEntity;
import com.travel.boast.traboa.f.GridSpacingItemDecoration;

import lib.core.common.util.DensityUtils;

import kotlin.Pair;
import kotlin.TuplesKt;

import java.util.HashMap;
import java.util.List;

import org.jetbrains.anko.internals.AnkoInternals;
import org.litepal.LitePal;

import xie.borou.ctlx.R;

public final class NoteFragment extends CommonFragment {
   private NoteAdapter noteAdapter;

   @Override
   protected int getLayoutId() {
      return R.layout.fragment_data;
   }

   @Override
   protected void lazyInit() {
      ((QMUITopBarLayout) this.findCachedView(ViewIds.topbar)).setTitle("笔记");
      // This re-fetches the same cached top bar. The new button gets
      // R.id.qmui_dialog_edit_right_icon as its id.
      QMUITopBarLayout topBar = (QMUITopBarLayout) this.findCachedView(ViewIds.topbar);
      topBar.addRightImageButton(R.mipmap.btn_add, R.id.qmui_dialog_edit_right_icon).setOnClickListener(new View.OnClickListener() {
         @Override
         public final void onClick(View it) {
            Pair[] args = new Pair[0];
            FragmentActivity activity = NoteFragment.this.requireActivity();
            AnkoInternals.internalStartActivity(activity, NoteActivity.class, args);
         }
      });
      this.noteAdapter = new NoteAdapter();
      RecyclerView listView = (RecyclerView) this.findCachedView(ViewIds.list);
      // One span. The decoration gets 1 and two 14 dp values converted to pixels by
      // DensityUtils.dp2px.
      listView.setLayoutManager(new GridLayoutManager(this.getActivity(), 1));
      ((RecyclerView) this.findCachedView(ViewIds.list)).addItemDecoration(new GridSpacingItemDecoration(1, DensityUtils.dp2px(this.getActivity(), 14), DensityUtils.dp2px(this.getActivity(), 14)));
      // This is the same cached RecyclerView as above, looked up again before the adapter is set.
      listView = (RecyclerView) this.findCachedView(ViewIds.list);
      listView.setAdapter(this.noteAdapter);

      this.noteAdapter.setOnItemClickListener(new OnItemClickListener() {
         @Override
         public final void onItemClick(BaseQuickAdapter<?, ?> adapter, View view, int position) {
            NoteEntity entity = NoteFragment.getNoteAdapter(NoteFragment.this).getItem(position);
            // The tapped entity is the only extra, under the key entity.
            Pair[] args = new Pair[]{TuplesKt.to("entity", entity)};
            FragmentActivity activity = NoteFragment.this.requireActivity();
            AnkoInternals.internalStartActivity(activity, NoteActivity.class, args);
            // Here onDetailOpened runs on every tap, unlike HomeFragment, which skips it on the
            // first tap.
            NoteFragment.refreshBaseData(NoteFragment.this);
         }
      });

      this.noteAdapter.setOnItemLongClickListener(new OnItemLongClickListener() {
         @Override
         public final boolean onItemLongClick(BaseQuickAdapter adapter, View view, int position) {
            NoteEntity entity = NoteFragment.getNoteAdapter(NoteFragment.this).getItem(position);
            NoteFragment.requestDelete(NoteFragment.this, entity);
            // Returning true consumes the long press, so it is not also handled as a tap.
            return true;
         }
      });
   }

   /**
    * The dialog has two actions in order. The first only dismisses through CancelClickListener.
    * The second deletes the entity, reloads the list and then dismisses.
    */
   private final void showDeleteDialog(final NoteEntity entity) {
      com.qmuiteam.qmui.widget.dialog.QMUIDialog.MessageDialogBuilder builder = new com.qmuiteam.qmui.widget.dialog.QMUIDialog.MessageDialogBuilder(this.getContext());
      builder.setMessage("确定要删除吗？");
      builder.addAction("取消", CancelClickListener.INSTANCE);
      builder.addAction("确认", new com.qmuiteam.qmui.widget.dialog.QMUIDialogAction.ActionListener() {
         @Override
         public final void onClick(com.qmuiteam.qmui.widget.dialog.QMUIDialog dialog, int index) {
            // Deleting before the reload means loadNotes no longer finds this row. Deleting the
            // last note switches the screen to the empty view.
            entity.delete();
            onNoteDeleted(NoteFragment.this);
            dialog.dismiss();
         }
      });
      builder.show();
   }

   private final void loadNotes() {
      // This reads all rows on every call. For example, ids 1, 2 and 5 come back as 5, 2, 1.
      List notes = LitePal.order("id desc").find(NoteEntity.class);
      // On an empty result only the visibility changes. The adapter keeps its previous list,
      // hidden behind tvEmpty.
      if (notes.isEmpty()) {
         RecyclerView listView = (RecyclerView) this.findCachedView(ViewIds.list);
         listView.setVisibility(View.GONE);
         TextView emptyView = (TextView) this.findCachedView(ViewIds.tvEmpty);
         emptyView.setVisibility(View.VISIBLE);
      } else {
         RecyclerView listView = (RecyclerView) this.findCachedView(ViewIds.list);
         listView.setVisibility(View.VISIBLE);
         TextView emptyView = (TextView) this.findCachedView(ViewIds.tvEmpty);
         emptyView.setVisibility(View.GONE);
         BaseQuickAdapter adapter = this.noteAdapter;
         adapter.setList(notes);
      }
   }

   @Override
   protected void initData() {
   }

   @Override
   protected void onLazyLoad() {
   }

   public void onResume() {
      super.onResume();
      // Reloading here picks up rows written while another screen, such as NoteActivity, was in
      // front.
      this.loadNotes();
   }

   /**
    * These static bridges let the anonymous listeners and the dialog action reach private members.
    */
   public static final NoteAdapter getNoteAdapter(NoteFragment fragment) {
      return fragment.noteAdapter;
   }

   public static final void requestDelete(NoteFragment fragment, NoteEntity entity) {
      fragment.showDeleteDialog(entity);
   }

   public static final void refreshBaseData(NoteFragment fragment) {
      fragment.onDetailOpened();
   }

   /**
    * Reloads through loadNotes, so the empty or list state is recomputed after a delete.
    */
   public static final void onNoteDeleted(NoteFragment fragment) {
      fragment.loadNotes();
   }

   public void onDestroyView() {
      super.onDestroyView();
      // Clearing the cache with the view keeps lookups from returning children of a destroyed
      // view.
      this.clearViewCache();
   }

   public void clearViewCache() {
      if (this.viewCache != null) {
         this.viewCache.clear();
      }
   }

   /**
    * Without a view it returns null and caches nothing. On a miss it calls findViewById once and
    * stores the result. A stored null is searched again on the next call.
    */
   public View findCachedView(int id) {
      if (this.viewCache == null) {
         this.viewCache = new HashMap();
      }

      View view;
      if ((view = (View) this.viewCache.get(id)) == null) {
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
    * Keyed by view id. It is created lazily in findCachedView and emptied, not nulled, by
    * clearViewCache.
    */
   private HashMap viewCache;
}
