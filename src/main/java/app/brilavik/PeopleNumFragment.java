/*
 * Fragment that inflates the people-count layout, checks that its logo button and two text views
 * exist, and fills the store-name text from AppState.storeInfo, showing "-" when there is no store
 * info or no name. OnResultListener is a one-method callback interface that hands a string result
 * to a caller.
 */
package app.brilavik;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.viewbinding.ViewBindings;
import base.BaseFragment;
import com.norretix.upwaiting.R;
import com.norretix.upwaiting.api.pos.model.StoreInfo;
import state.AppState;
import databinding.PeopleNumBinding;

public final class PeopleNumFragment extends BaseFragment {
    public PeopleNumBinding binding;

    public interface OnResultListener {
        void onResult(String result);
    }




    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_people_num, container, false);
        // id follows each lookup, so the exception at the end names the first view that was not
        // found; logo_btn is only checked for presence and is not passed to the binding.
        int id = R.id.logo_btn;
        ImageView logoBtn = ViewBindings.findChildViewById(view, R.id.logo_btn);
        if(logoBtn != null) {
            id = R.id.people_num_text;
            TextView peopleNumText = ViewBindings.findChildViewById(view, R.id.people_num_text);
            if(peopleNumText != null) {
                id = R.id.store_name_text;
                TextView storeNameText = ViewBindings.findChildViewById(view, R.id.store_name_text);
                if (storeNameText != null) {
                    this.binding = new PeopleNumBinding((LinearLayout) view, peopleNumText, storeNameText);
                    String storeName;
                    // In this labeled block, break jumps past the fallback, so "-" is assigned
                    // only when storeInfo or its name is null.
                    resolveStoreName: {
                        StoreInfo storeInfo = AppState.storeInfo;
                        if (storeInfo != null) {
                            storeName = storeInfo.getStoreName();
                            if (storeName != null) {
                                break resolveStoreName;
                            }
                        }
                        storeName = "-"; //매장명이 null이면 기본 - 표시
                    }
                    storeNameText.setText(storeName);
                    LinearLayout root = binding.root; //가장 바깥쪽 레이아웃 객체
                    return root;
                }
            }
        }
        // Reached only if a required view is missing; for example, a layout without
        // store_name_text throws an exception naming that resource.
        String missingId = view.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
