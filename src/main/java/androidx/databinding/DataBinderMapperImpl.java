/*
 * Extends MergedDataBinderMapper and registers exactly one child mapper in a package-private
 * constructor, which DataBindingUtil can still call because both sit in the androidx.databinding
 * package.
 */
package androidx.databinding;

/**
 * DataBindingUtil does `new DataBinderMapperImpl()` on this exact class name; the data binding
 * compiler would generate it in the app. It merges the app's mapper, which pulls in the base
 * adapters mapper and com.oxgrass.arch's mapper through collectDependencies().
 */
public class DataBinderMapperImpl extends MergedDataBinderMapper {
    DataBinderMapperImpl() {
        addMapper(new com.ralvero.soundeffect.DataBinderMapperImpl());
    }
}
