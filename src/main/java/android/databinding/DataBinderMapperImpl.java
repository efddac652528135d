/*
 * Answers DataBindingUtil's layout lookups from an ordered list of mappers. The constructor seeds
 * the list with the app's mapper, and addMapper then walks its dependencies depth first, so the
 * app's mapper is always asked first.
 */
package android.databinding;

import android.view.View;

import java.util.ArrayList;
import java.util.List;

/**
 * The mapper DataBindingUtil asks: the app's mapper together with the mappers it depends on
 * (collectDependencies, followed through), each asked in turn until one knows the layout.
 */
class DataBinderMapperImpl extends DataBinderMapper {
    private final List<DataBinderMapper> mappers = new ArrayList<>();

    DataBinderMapperImpl() {
        addMapper(new com.zenririx.jiankanghui.DataBinderMapperImpl());
    }

    /**
     * Skips a mapper whose exact class is already listed. This also ends the recursion if two
     * mappers name each other as dependencies.
     */
    private void addMapper(DataBinderMapper mapper) {
        for (DataBinderMapper added : mappers) {
            if (added.getClass() == mapper.getClass()) {
                return;
            }
        }
        mappers.add(mapper);
        for (DataBinderMapper dependency : mapper.collectDependencies()) {
            addMapper(dependency);
        }
    }

    @Override
    public ViewDataBinding getDataBinder(DataBindingComponent bindingComponent, View view, int layoutId) {
        // The first non-null result wins, so a layout known to two mappers is bound by the one
        // added earlier. Null means no mapper knows layoutId.
        for (DataBinderMapper mapper : mappers) {
            ViewDataBinding binding = mapper.getDataBinder(bindingComponent, view, layoutId);
            if (binding != null) {
                return binding;
            }
        }
        return null;
    }

    @Override
    public ViewDataBinding getDataBinder(DataBindingComponent bindingComponent, View[] views, int layoutId) {
        for (DataBinderMapper mapper : mappers) {
            ViewDataBinding binding = mapper.getDataBinder(bindingComponent, views, layoutId);
            if (binding != null) {
                return binding;
            }
        }
        return null;
    }
}
