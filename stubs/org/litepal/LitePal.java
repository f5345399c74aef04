// Stand-in for LitePal (org.litepal is not served here): a small store on SQLite. A model's table is
// its lower-cased class name, created on first use; its columns are its lower-cased fields, and a
// field "id" holds the row id.
package org.litepal;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import java.lang.reflect.Field;
import java.lang.reflect.Modifier;
import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Locale;
import java.util.Set;

public final class LitePal {

	private static Context context;
	private static SQLiteDatabase database;
	private static final Set<String> createdTables = new HashSet<>();

	private LitePal() {
	}

	public static void initialize(Context appContext) {
		context = appContext.getApplicationContext();
		database = null;
		createdTables.clear();
	}

	public static Query order(String orderBy) {
		return new Query(orderBy);
	}

	public static final class Query {
		private final String orderBy;

		Query(String orderBy) {
			this.orderBy = orderBy;
		}

		public <T> List<T> find(Class<T> modelClass) {
			List<T> models = new ArrayList<>();
			List<Field> fields = fields(modelClass);
			try (Cursor cursor = table(modelClass).query(tableName(modelClass), null, null, null, null, null, orderBy)) {
				while (cursor.moveToNext()) {
					T model = modelClass.getDeclaredConstructor().newInstance();
					for (Field field : fields) {
						int column = cursor.getColumnIndexOrThrow(field.getName().toLowerCase(Locale.ROOT));
						if (field.getType() == String.class) {
							field.set(model, cursor.getString(column));
						} else if (field.getType() == int.class) {
							field.setInt(model, cursor.getInt(column));
						} else {
							// Fields other than String and int are read as long here, while
							// LitePal also maps boolean, float, double and Date fields.
							field.setLong(model, cursor.getLong(column));
						}
					}
					models.add(model);
				}
			} catch (ReflectiveOperationException e) {
				throw new IllegalStateException(e);
			}
			return models;
		}
	}

	/** The database, with the model's table created if it does not exist yet. */
	public static SQLiteDatabase table(Class<?> modelClass) {
		if (database == null) {
			// The database name is fixed here; LitePal takes it from the dbname in litepal.xml.
			database = context.openOrCreateDatabase("litepal.db", Context.MODE_PRIVATE, null);
		}
		String table = tableName(modelClass);
		if (createdTables.add(table)) {
			StringBuilder sql = new StringBuilder("create table if not exists ").append(table)
					.append(" (id integer primary key autoincrement");
			for (Field field : fields(modelClass)) {
				if (!field.getName().equals("id")) {
					sql.append(", ").append(field.getName().toLowerCase(Locale.ROOT))
							.append(field.getType() == String.class ? " text" : " integer");
				}
			}
			database.execSQL(sql.append(')').toString());
		}
		return database;
	}

	public static String tableName(Class<?> modelClass) {
		return modelClass.getSimpleName().toLowerCase(Locale.ROOT);
	}

	public static List<Field> fields(Class<?> modelClass) {
		List<Field> fields = new ArrayList<>();
		for (Field field : modelClass.getDeclaredFields()) {
			if ((field.getModifiers() & (Modifier.STATIC | Modifier.TRANSIENT)) == 0) {
				field.setAccessible(true);
				fields.add(field);
			}
		}
		return fields;
	}

	/** The model's fields as column values, its id left out. */
	public static ContentValues values(Object model) {
		ContentValues values = new ContentValues();
		try {
			for (Field field : fields(model.getClass())) {
				String column = field.getName().toLowerCase(Locale.ROOT);
				if (!column.equals("id")) {
					Object value = field.get(model);
					values.put(column, value == null ? null : value.toString());
				}
			}
		} catch (IllegalAccessException e) {
			throw new IllegalStateException(e);
		}
		return values;
	}
}
