/*
 * Getters only; the attribute lists and the skus map are linked by the key strings inside each
 * attribute value.
 */
package com.bravalio.school.model.shop.bean;

import java.util.List;
import java.util.Map;

/**
 * A product's details (pd/product/getProductInfo): images, attributes whose values name a SKU
 * by key, the SKUs by key, and the description HTML.
 */
public class ProductInfo {
    private String productName;
    private String information;
    private List<String> imgs;
    private List<DataBean> data;
    /**
     * Lookup goes by a value's key, as in skus.get(value.getKey()); a key with no matching SKU
     * returns null, and so does any lookup when the map itself is null.
     */
    private Map<String, SkuBean> skus;

    public String getProductName() {
        return productName;
    }

    public String getInformation() {
        return information;
    }

    public List<String> getImgs() {
        return imgs;
    }

    public List<DataBean> getData() {
        return data;
    }

    public Map<String, SkuBean> getSkus() {
        return skus;
    }

    /**
     * One attribute: a label with its possible values.
     */
    public static class DataBean {
        private String label;
        private List<ValuesBean> values;

        public String getLabel() {
            return label;
        }

        public List<ValuesBean> getValues() {
            return values;
        }
    }

    /**
     * The key links this value to an entry in skus; value is the text shown for it.
     */
    public static class ValuesBean {
        private String key;
        private String value;

        public String getKey() {
            return key;
        }

        public String getValue() {
            return value;
        }
    }

    public static class SkuBean {
        private String skuId;
        /**
         * A string here but a BigDecimal in ProductBean; new BigDecimal("150") gives 150, while
         * null throws NullPointerException and non-numeric text throws NumberFormatException.
         */
        private String integral;
        private String orgPrice;

        public String getSkuId() {
            return skuId;
        }

        public String getIntegral() {
            return integral;
        }

        public String getOrgPrice() {
            return orgPrice;
        }
    }
}
