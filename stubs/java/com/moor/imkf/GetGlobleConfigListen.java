// Stand-in for the 7moor customer-service SDK (not served): global configuration listener, either
// skill groups (peers) or a schedule.
package com.moor.imkf;

import com.moor.imkf.model.entity.ScheduleConfig;

public interface GetGlobleConfigListen {
    void getPeers();

    void getSchedule(ScheduleConfig config);
}
