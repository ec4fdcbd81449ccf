/*
 * Connects ClientMyReqFragment to its inflated layout. The constructor looks up the RecyclerView
 * by id and stores it in the fragment's field, and unbind clears that field and the held target so
 * the views can be released.
 */
package com.car.ambulance.ui.Client;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.car.ambulance.R;

public class ClientMyReqFragment_ViewBinding implements Unbinder {
  private ClientMyReqFragment target;

  @UiThread
  public ClientMyReqFragment_ViewBinding(ClientMyReqFragment target, View source) {
    this.target = target;

    // findRequiredViewAsType throws if the id is missing or the view is not a RecyclerView, so a
    // layout without client_my_req_rc fails when binding.
    target.mClientMyReqRv = Utils.findRequiredViewAsType(source, R.id.client_my_req_rc, "field 'mClientMyReqRv'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ClientMyReqFragment target = this.target;
    // A second unbind call throws because the first call already nulled target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mClientMyReqRv = null;
  }
}
