/*
 * Response body carrying a list of JoinDetail entries.
 */
package com.quamevo.vo.rep;

import com.quamevo.vo.BaseVo;

import java.util.List;

public class JoinRepVo extends BaseVo{
   private List<JoinDetail> data;

    public List<JoinDetail> getData() {
        return data;
    }

    public void setData(List<JoinDetail> data) {
        this.data = data;
    }}
