// Stand-in for LitePal's LitePalSupport (org.litepal is not served here): save, update and delete of
// one model in its table of the SQLite store in org.litepal.LitePal.
package org.litepal.crud;

import java.lang.reflect.Field;

import org.litepal.LitePal;

public class LitePalSupport {

	/** Inserts this model as a new row and sets its id field to the row id. */
	public boolean save() {
		long rowId = LitePal.table(getClass()).insert(LitePal.tableName(getClass()), null, LitePal.values(this));
		Field id = idField();
		// The row id lands only in a declared id field, while LitePalSupport keeps its own
		// baseObjId as well.
		if (rowId != -1 && id != null) {
			try {
				id.setLong(this, rowId);
			} catch (IllegalAccessException e) {
				throw new IllegalStateException(e);
			}
		}
		return rowId != -1;
	}

	/** Writes this model's fields into the row with the given id. */
	public int update(long id) {
		return LitePal.table(getClass()).update(LitePal.tableName(getClass()), LitePal.values(this), "id = ?",
				new String[]{String.valueOf(id)});
	}

	/** Deletes the row with this model's id. */
	public int delete() {
		try {
			return LitePal.table(getClass()).delete(LitePal.tableName(getClass()), "id = ?",
					new String[]{String.valueOf(idField().getLong(this))});
		} catch (IllegalAccessException e) {
			throw new IllegalStateException(e);
		}
	}

	private Field idField() {
		for (Field field : LitePal.fields(getClass())) {
			if (field.getName().equals("id")) {
				return field;
			}
		}
		return null;
	}
}
