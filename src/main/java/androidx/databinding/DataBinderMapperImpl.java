/*
 * Registers the app package's mapper once, in the constructor, so the merged mapper holds it
 * before any lookup.
 */
package androidx.databinding;

/**
 * The mapper DataBindingUtil creates: it merges the app's mapper and, through its dependencies,
 * those of the libraries.
 */
public class DataBinderMapperImpl extends MergedDataBinderMapper {
  DataBinderMapperImpl() {
    addMapper(new com.lanravia.DataBinderMapperImpl());
  }
}
