/*
 * Reports a price-change calculation result as a flag and a final credit amount, both Strings.
 */
package com.tallanor.shoppingmall.app.bean.lend;

import java.io.Serializable;

/**
 * 
 * @category 变价计算接口
 *
 */
public class SaleOfLetter implements Serializable {

    /**
     * Not parsed, so callers test it as text, for example "1".equals(flag).
     */
    private String  flag;//标志(1为变价计算成功 0为失败)
    private String  percerdit;//最终的贷款额度
    public String getFlag() {
        return flag;
    }

    public String getPercerdit() {
        return percerdit;
    }

    public void setFlag(String flag) {
        this.flag = flag;
    }

    public void setPercerdit(String percerdit) {
        this.percerdit = percerdit;
    }
}
