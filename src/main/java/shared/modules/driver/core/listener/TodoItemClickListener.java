package shared.modules.driver.core.listener;

import android.content.Context;
import android.view.View;

import com.belralor.business.base.BaseActivity;
import com.belralor.taxidriver.home.widget.HomeTodoView;
import com.belralor.taxidriver.order.activity.OrderInfoActivity;

/**
 * Click on a ride row of {@link HomeTodoView}: opens that ride's order page. The row's tag holds
 * the ride id (set by HomeTodoView when it builds the row).
 */
public class TodoItemClickListener implements View.OnClickListener {
    public final HomeTodoView todoView;

    public TodoItemClickListener(HomeTodoView todoView) {
        this.todoView = todoView;
    }

    @Override
    public void onClick(View v) {
        Object tag = v.getTag();
        if (!(tag instanceof Long)) {
            return;
        }
        Context context = todoView.getContext();
        if (context instanceof BaseActivity) {
            OrderInfoActivity.launch((BaseActivity) context, (Long) tag, 0);
        } else {
            OrderInfoActivity.launch((Long) tag, 0);
        }
    }
}
