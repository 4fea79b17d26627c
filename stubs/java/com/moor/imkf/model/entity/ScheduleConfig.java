// Stand-in for the 7moor customer-service SDK (not served): a schedule configuration.
package com.moor.imkf.model.entity;

import java.util.List;

public class ScheduleConfig {
    /**
     * Nothing in this stub sets these fields, so the getters give empty strings or null, while the
     * SDK fills them from the server's schedule.
     */
    private String scheduleId = "";
    private String processId = "";
    private EntranceNodeBean entranceNode;
    private List<Object> leavemsgNodes;

    public String getScheduleId() {
        return scheduleId;
    }

    public String getProcessId() {
        return processId;
    }

    public EntranceNodeBean getEntranceNode() {
        return entranceNode;
    }

    public List<Object> getLeavemsgNodes() {
        return leavemsgNodes;
    }

    public static class EntranceNodeBean {
        private List<EntrancesBean> entrances;

        public List<EntrancesBean> getEntrances() {
            return entrances;
        }

        public static class EntrancesBean {
            private String _id;
            private String name;
            private String processTo;
            private String processType;

            public String get_id() {
                return _id;
            }

            public String getName() {
                return name;
            }

            public String getProcessTo() {
                return processTo;
            }

            public String getProcessType() {
                return processType;
            }

            @Override
            public String toString() {
                return name;
            }
        }
    }
}
