/*
 * Nests three levels: the outer bean holds totals, MaxScore and a list of SolutionDetail hits.
 * Each hit pairs an id and a numeric Score with one SolutionContent. Lombok generates every
 * accessor, so unset strings and lists come back as null.
 */
package com.mibevik.release.http.response;

import java.io.Serializable;
import java.util.List;

import lombok.Getter;
import lombok.Setter;

@Getter
@Setter
public class SolutionBean implements Serializable {

    private String MaxScore;
    private List<SolutionDetail> SearchHits;
    private int TotalHits;
    private String TotalHitsRelation;

    @Getter
    @Setter
    public class SolutionDetail implements Serializable {

        private SolutionContent Content;
        private String id;
        private double Score;

    }

    @Getter
    @Setter
    public class SolutionContent implements Serializable {

        private String CompanyId;
        private String Id;
        private String SolutionContent;
        private String SolutionName;

    }

}
