/*
 * Drives the Notes tab (page 2) as a user would: the add button or a row opens NoteActivity, the
 * fields are filled and saved, and the launcher is paused and resumed so the list can refresh.
 * Results are checked on screen and straight in LitePal, newest id first.
 */
package com.travel.boast.traboa;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.EditText;

import androidx.recyclerview.widget.RecyclerView;

import com.travel.boast.traboa.activity.MainActivity;
import com.travel.boast.traboa.activity.NoteActivity;
import com.travel.boast.traboa.adapter.NoteAdapter;
import com.travel.boast.traboa.entity.NoteEntity;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.List;
import java.util.Locale;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.litepal.LitePal;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

import xie.borou.ctlx.R;

@RunWith(RobolectricTestRunner.class)
public class NoteTest {

	/**
	 * Kept as a controller, not just the activity, so save can pause and resume it.
	 */
	private ActivityController<MainActivity> main;
	private View page;
	private RecyclerView list;

	@Before
	public void openNotesTab() {
		main = Robolectric.buildActivity(MainActivity.class).setup();
		page = Views.tab(main.get(), 2).requireView();
		list = page.findViewById(R.id.list);
	}

	/** Taps the top bar's add button or a row and returns the NoteActivity it opens. */
	private NoteActivity open(View tapped) {
		tapped.performClick();
		Intent intent = shadowOf(main.get()).getNextStartedActivity();
		// Robolectric only records the intent; the note screen is built from it here.
		return Robolectric.buildActivity(NoteActivity.class, intent).setup().get();
	}

	/** Fills the note's fields, taps save and goes back to the list. */
	private NoteActivity save(NoteActivity note, String title, String content) {
		((EditText) note.findViewById(R.id.etTitle)).setText(title);
		((EditText) note.findViewById(R.id.etContent)).setText(content);
		// The note screen's save control has the QMUI id qmui_dialog_edit_right_icon, the same id
		// as the list page's add button.
		note.findViewById(R.id.qmui_dialog_edit_right_icon).performClick();
		// Pausing and resuming the launcher plays the return to the list, which the list checks
		// after a save rely on.
		main.pause().resume();
		return note;
	}

	private View addButton() {
		return page.findViewById(R.id.qmui_dialog_edit_right_icon);
	}

	private View row(int position) {
		// The RecyclerView applies posted updates on the main looper; without idling, the lookup
		// may find no holder for the position.
		shadowOf(Looper.getMainLooper()).idle();
		return list.findViewHolderForAdapterPosition(position).itemView;
	}

	private List<NoteEntity> stored() {
		// Reads the notes table straight through LitePal, highest id first.
		return LitePal.order("id desc").find(NoteEntity.class);
	}

	@Test
	public void addedNotesShowNewestFirstWithTodaysDate() {
		// Before any save, the empty text is shown.
		assertEquals(View.VISIBLE, page.findViewById(R.id.tvEmpty).getVisibility());
		assertTrue(save(open(addButton()), "西湖", "断桥").isFinishing());
		// A title with spaces around it is stored trimmed and an empty content is accepted, as the
		// checks below show.
		assertTrue(save(open(addButton()), " 鼓浪屿 ", "").isFinishing());

		assertEquals(View.GONE, page.findViewById(R.id.tvEmpty).getVisibility());
		NoteAdapter adapter = (NoteAdapter) list.getAdapter();
		assertEquals(2, adapter.getItemCount());
		// Newest first: the second save is row 0.
		assertEquals("鼓浪屿", adapter.getItem(0).getTitle());
		assertEquals("西湖", adapter.getItem(1).getTitle());
		// The row shows the save date as yyyy-MM-dd, formatted here the same way for the check.
		String today = new SimpleDateFormat("yyyy-MM-dd", Locale.CHINA).format(new Date());
		assertNotNull(Views.withText(row(1), today));
	}

	@Test
	public void anEmptyTitleShowsATipAndStoresNothing() {
		NoteActivity note = save(open(addButton()), "   ", "只有内容");
		// A whitespace-only title keeps the screen open with a tip and stores nothing.
		assertFalse(note.isFinishing());
		assertNotNull(Views.inLatestDialog("请输入标题"));
		assertTrue(stored().isEmpty());
	}

	@Test
	public void editingANoteUpdatesItsRow() {
		save(open(addButton()), "西湖", "断桥");
		NoteActivity note = open(row(0));
		assertEquals("西湖", ((EditText) note.findViewById(R.id.etTitle)).getText().toString());
		assertEquals("断桥", ((EditText) note.findViewById(R.id.etContent)).getText().toString());
		assertTrue(save(note, "西湖游记", "苏堤").isFinishing());
		List<NoteEntity> notes = stored();
		// Editing changes the existing record instead of adding a second one.
		assertEquals(1, notes.size());
		assertEquals("西湖游记", notes.get(0).getTitle());
		assertEquals("苏堤", notes.get(0).getContent());
	}

	@Test
	public void aLongPressDeletesOnlyAfterConfirming() {
		save(open(addButton()), "西湖", "断桥");
		// A long press asks for confirmation in a dialog.
		row(0).performLongClick();
		assertNotNull(Views.inLatestDialog("确定要删除吗？"));
		// Cancel leaves the note stored.
		Views.inLatestDialog("取消").performClick();
		assertEquals(1, stored().size());

		row(0).performLongClick();
		Views.inLatestDialog("确认").performClick();
		// Runs the posted list update before the table and the empty text are checked.
		shadowOf(Looper.getMainLooper()).idle();
		assertTrue(stored().isEmpty());
		assertEquals(View.VISIBLE, page.findViewById(R.id.tvEmpty).getVisibility());
	}
}
