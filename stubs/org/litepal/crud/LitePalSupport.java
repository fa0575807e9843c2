// Stand-in for LitePal's model base (not served): save() writes the public fields as one row and
// fills the model's public id with the row id.
package org.litepal.crud;

import android.content.ContentValues;

import org.litepal.LitePal;

import java.lang.reflect.Field;

public class LitePalSupport {

    public boolean save() {
        try {
            ContentValues values = new ContentValues();
            for (Field f : LitePal.fields(getClass())) {
                Object v = f.get(this);
                if (v == null) values.putNull(f.getName());
                else if (v instanceof Number) values.put(f.getName(), ((Number) v).longValue());
                else values.put(f.getName(), v.toString());
            }
            Field id = LitePal.field(getClass(), "id");
            String table = LitePal.table(getClass());
            long row = id == null ? 0 : id.getLong(this);
            if (row > 0 && LitePal.getDatabase().update(table, values, "id = ?", new String[]{String.valueOf(row)}) > 0) return true;
            row = LitePal.getDatabase().insert(table, null, values);
            if (row == -1) return false;
            if (id != null) id.setLong(this, row);
            return true;
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        }
    }
}
