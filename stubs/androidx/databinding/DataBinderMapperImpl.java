// Stand-in for the class the data-binding compiler generates in an app build, written for this
// project: the merged mapper DataBindingUtil loads. The app module's mapper brings in the mappers
// of the modules it depends on (common, baselibrary, the adapters library). It is named, not
// referenced, so that this runtime builds while that mapper is still in not-built.txt.
package androidx.databinding;

public class DataBinderMapperImpl extends MergedDataBinderMapper {
    DataBinderMapperImpl() {
        addMapper("pw.z.evnoren.DataBinderMapperImpl");
    }
}
