// Stand-in for the 7moor customer-service SDK (not served): init result listener.
package com.moor.imkf;

public interface InitListener {
    void oninitSuccess();

    void onInitFailed();
}
