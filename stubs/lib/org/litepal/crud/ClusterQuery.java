// Stand-in for org.litepal.crud.ClusterQuery (LitePal ORM): a query built by DataSupport.where.
package org.litepal.crud;

import java.util.List;

public class ClusterQuery {
    String[] conditions;
    private String orderBy;

    ClusterQuery() {
    }

    public ClusterQuery order(String column) {
        orderBy = column;
        return this;
    }

    public <T> List<T> find(Class<T> modelClass) {
        return DataSupport.find(modelClass, conditions, orderBy);
    }
}
