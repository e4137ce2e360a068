package panel;

import com.lorrivex.golive.bean.Bob;

/**
 * The gift panel's buttons: cancel, send the gift selected in the pager, and the panel having slid
 * out (with the gift still selected).
 */
public interface BobPanelClickListener {

    void onCancel();

    void onSend(Bob bob);

    void onHide(Bob bob);
}
