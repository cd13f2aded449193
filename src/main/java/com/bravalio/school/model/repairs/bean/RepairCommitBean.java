/*
 * Only getters are declared, so nothing in this class sets its fields; both nested types implement
 * the picker text interface.
 */
package com.bravalio.school.model.repairs.bean;

import com.contrarywind.interfaces.IPickerViewData;

import java.util.List;

/**
 * The classes and repair types offered when reporting a repair (BaseAppServerUrl.getRepairTypeAndClassUrl()).
 */
public class RepairCommitBean {
    private List<ClassListBean> classList;
    private List<RepairsBean> repairs;

    public List<ClassListBean> getClassList() {
        return classList;
    }

    public List<RepairsBean> getRepairs() {
        return repairs;
    }

    /**
     * Can feed a picker directly: the wheel shows className, and classId stays on the chosen item.
     */
    public static class ClassListBean implements IPickerViewData {
        private String classId;
        private String className;

        public String getClassId() {
            return classId;
        }

        public String getClassName() {
            return className;
        }

        @Override
        public String getPickerViewText() {
            return className;
        }
    }

    /**
     * Picker entry for a repair type: the wheel shows type, and id stays on the chosen item.
     */
    public static class RepairsBean implements IPickerViewData {
        private String id;
        private String type;

        public String getId() {
            return id;
        }

        public String getType() {
            return type;
        }

        @Override
        public String getPickerViewText() {
            return type;
        }
    }
}
