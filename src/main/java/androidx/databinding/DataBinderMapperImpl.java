package androidx.databinding;

/**
 * The app's merged mapper, as the data-binding compiler writes it: DataBindingUtil creates it and
 * asks the app's mapper, which brings in those of its modules.
 */
public class DataBinderMapperImpl extends MergedDataBinderMapper {
  DataBinderMapperImpl() {
    addMapper(new com.zalnorex.chatbot.DataBinderMapperImpl());
  }
}
