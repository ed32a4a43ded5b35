package unnamed;

import androidx.room.TypeConverter;

import com.google.gson.reflect.TypeToken;

import java.util.List;

/**
 * Room type converter for string lists (ChatBean.recQuestion), stored as JSON text.
 */
public class ListConverter {
    @TypeConverter
    public static List<String> fromJson(String value) {
        return value == null ? null : JsonUtils.getGson().fromJson(value, new TypeToken<List<String>>() {}.getType());
    }

    @TypeConverter
    public static String toJson(List<String> list) {
        return list == null ? null : JsonUtils.getGson().toJson(list);
    }
}
