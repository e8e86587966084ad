// Stand-in for the class the data-binding compiler generates in an app build, written for this
// project: the merged mapper DataBindingUtil loads. The app module's mapper brings in the mappers
// of the modules it depends on (common, baselibrary, the adapters library).
package androidx.databinding;

public class DataBinderMapperImpl extends MergedDataBinderMapper {
    DataBinderMapperImpl() {
        addMapper(new pw.z.evnoren.DataBinderMapperImpl());
    }
}
