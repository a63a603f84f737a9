/*
 * Response body carrying a list of classes along with the success flag and message inherited from
 * BaseVo.
 */
package com.quamevo.vo.rep;

import com.quamevo.model.ClassModel;
import com.quamevo.vo.BaseVo;
import java.util.List;

public class ClassRepVo extends BaseVo {
    private List<ClassModel> data;

    public List<ClassModel> getData() {
        return data;
    }

    public void setData(List<ClassModel> data) {
        this.data = data;
    }
}
