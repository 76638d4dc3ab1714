/*
 * Binds a root view by checking the layout id against six layout resources in turn and returning
 * the bind result of the first match. Any other id yields null. The component argument is not
 * read. The array overload, the tag lookup and the BR-id naming answer null or 0 for every input.
 */
package androidx.databinding;

import android.view.View;
import com.nornerix.microbanking.R;
import com.nornerix.microbanking.databinding.ActivityFindAgentBinding;
import com.nornerix.microbanking.databinding.ActivityRemittanceBinding;
import com.nornerix.microbanking.databinding.ActivityRemittanceFlavorsBinding;
import com.nornerix.microbanking.databinding.ActivitySendMoney2Binding;
import com.nornerix.microbanking.databinding.FragmentFindAgentBinding;
import com.nornerix.microbanking.databinding.FragmentRemittanceBinding;

/**
 * DataBindingUtil instantiates androidx.databinding.DataBinderMapperImpl; the data binding
 * compiler normally generates it. Written by hand: it maps each layout used through
 * DataBindingUtil to its binding.
 */
public class DataBinderMapperImpl extends DataBinderMapper {
    @Override
    public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
        // The shown bindings look up their views by id inside the given root, so the view must
        // already be inflated from the matching layout.
        if (layoutId == R.layout.activity_remittance_flavors) return ActivityRemittanceFlavorsBinding.bind(view);
        if (layoutId == R.layout.activity_remittance) return ActivityRemittanceBinding.bind(view);
        if (layoutId == R.layout.fragment_remittance) return FragmentRemittanceBinding.bind(view);
        if (layoutId == R.layout.activity_find_agent) return ActivityFindAgentBinding.bind(view);
        if (layoutId == R.layout.fragment_find_agent) return FragmentFindAgentBinding.bind(view);
        if (layoutId == R.layout.activity_send_money2) return ActivitySendMoney2Binding.bind(view);
        // Null is the answer for every layout that has no branch above, including ones that have a
        // binding class.
        return null;
    }

    @Override
    public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
        // Layouts with several root views are never matched here.
        return null;
    }

    @Override
    public int getLayoutId(String tag) {
        return 0;
    }

    @Override
    public String convertBrIdToString(int id) {
        return null;
    }
}
