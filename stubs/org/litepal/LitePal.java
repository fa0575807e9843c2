// Stand-in for LitePal (not served): one SQLite table per class listed in assets/litepal.xml
// (dbname, version, mapping classes), a column per public field, "id" the row id.
package org.litepal;

import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;
import android.util.Xml;

import org.xmlpull.v1.XmlPullParser;

import java.io.InputStream;
import java.lang.reflect.Field;
import java.lang.reflect.Modifier;
import java.util.ArrayList;
import java.util.List;

public class LitePal {
    private static Context context;
    private static SQLiteOpenHelper helper;

    public static void initialize(Context context) {
        LitePal.context = context.getApplicationContext() != null ? context.getApplicationContext() : context;
        if (helper != null) helper.close();
        helper = null;
    }

    public static synchronized SQLiteDatabase getDatabase() {
        if (helper == null) {
            String name = "litepal";
            int version = 1;
            List<String> classes = new ArrayList<>();
            try (InputStream in = context.getAssets().open("litepal.xml")) {
                XmlPullParser x = Xml.newPullParser();
                x.setInput(in, "UTF-8");
                for (int e = x.getEventType(); e != XmlPullParser.END_DOCUMENT; e = x.next()) {
                    if (e != XmlPullParser.START_TAG) continue;
                    if (x.getName().equals("dbname")) name = x.getAttributeValue(null, "value");
                    if (x.getName().equals("version")) version = Integer.parseInt(x.getAttributeValue(null, "value"));
                    if (x.getName().equals("mapping")) classes.add(x.getAttributeValue(null, "class"));
                }
            } catch (Exception e) {
                throw new IllegalStateException("assets/litepal.xml", e);
            }
            helper = new SQLiteOpenHelper(context, name + ".db", null, version) {
                @Override
                public void onCreate(SQLiteDatabase db) {
                    for (String c : classes) {
                        try {
                            StringBuilder sql = new StringBuilder("create table " + table(Class.forName(c))
                                    + " (id integer primary key autoincrement");
                            for (Field f : fields(Class.forName(c))) {
                                // Real LitePal maps float and double fields to real columns and
                                // also maps non-public fields, but here every public non-String
                                // field becomes an integer column.
                                sql.append(", ").append(f.getName()).append(f.getType() == String.class ? " text" : " integer");
                            }
                            db.execSQL(sql.append(")").toString());
                        } catch (ClassNotFoundException e) {
                            throw new IllegalStateException(c, e);
                        }
                    }
                }

                // On a version bump real LitePal compares the mapped classes with the tables and
                // adds or drops tables and columns, but this empty onUpgrade leaves the old schema
                // as it is.
                @Override
                public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
                }
            };
        }
        return helper.getWritableDatabase();
    }

    public static String table(Class<?> type) {
        return type.getSimpleName().toLowerCase();
    }

    /** Public instance fields other than id, each a column. */
    public static List<Field> fields(Class<?> type) {
        List<Field> list = new ArrayList<>();
        for (Field f : type.getFields()) {
            if (!Modifier.isStatic(f.getModifiers()) && !f.getName().equals("id")) list.add(f);
        }
        return list;
    }

    /** The public field of that name, or null (YouxiModel has no id). */
    public static Field field(Class<?> type, String name) {
        try {
            return type.getField(name);
        } catch (NoSuchFieldException e) {
            return null;
        }
    }

    public static Query order(String order) {
        return new Query(order);
    }

    /**
     * Real LitePal's delete also clears the rows of associated models, but here only the one row
     * goes.
     */
    public static int delete(Class<?> type, long id) {
        return getDatabase().delete(table(type), "id = ?", new String[]{String.valueOf(id)});
    }

    public static class Query {
        private final String order;

        Query(String order) {
            this.order = order;
        }

        public <T> List<T> find(Class<T> type) {
            List<T> list = new ArrayList<>();
            try (Cursor c = getDatabase().query(table(type), null, null, null, null, null, order)) {
                while (c.moveToNext()) {
                    T item = type.getDeclaredConstructor().newInstance();
                    for (int i = 0; i < c.getColumnCount(); i++) {
                        Field f = field(type, c.getColumnName(i));
                        if (f == null) continue;
                        if (f.getType() == String.class) f.set(item, c.getString(i));
                        else if (f.getType() == long.class) f.setLong(item, c.getLong(i));
                        else f.setInt(item, c.getInt(i));
                    }
                    list.add(item);
                }
            } catch (ReflectiveOperationException e) {
                throw new IllegalStateException(e);
            }
            return list;
        }
    }
}
