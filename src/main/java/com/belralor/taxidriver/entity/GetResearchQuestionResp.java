/*
 * One survey question with its id and text, and its options kept as unparsed JSON.
 */
package com.belralor.taxidriver.entity;

import com.belralor.library.base.entity.BaseHttpResp;

public class GetResearchQuestionResp extends BaseHttpResp {
    public int question_id;

    public String question;

    public String options_json;

}
