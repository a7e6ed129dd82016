/*
 * Snapshot of one work item for JSON answers. from() copies the work item's id, name, state,
 * phase, phase status and map references into fields, and the getters hand them back, so Jackson
 * writes keys named after the getters, such as the name and phase the test reads.
 */
package org.kie.kogito.examples.onboarding;

import java.util.Map;

/**
 * The task model of node 3, "Review onboarding". Parameters and results are the work item's own
 * maps.
 */
public class Onboarding_3_TaskModel implements org.kie.kogito.process.workitem.TaskModel<Map<String, Object>, Map<String, Object>> {

    private String id;
    private String name;
    private int state;
    private String phase;
    private String phaseStatus;
    private Map<String, Object> parameters;
    private Map<String, Object> results;

    /**
     * State, phase and phase status are read once here, so later changes to the work item do not
     * show in a task model already built.
     */
    public static Onboarding_3_TaskModel from(org.kie.kogito.process.WorkItem workItem) {
        Onboarding_3_TaskModel taskModel = new Onboarding_3_TaskModel();
        taskModel.id = workItem.getId();
        taskModel.name = workItem.getName();
        taskModel.state = workItem.getState();
        taskModel.phase = workItem.getPhase();
        taskModel.phaseStatus = workItem.getPhaseStatus();
        taskModel.parameters = workItem.getParameters();
        taskModel.results = workItem.getResults();
        return taskModel;
    }

    @Override
    public String getId() {
        return id;
    }

    @Override
    public String getName() {
        return name;
    }

    @Override
    public int getState() {
        return state;
    }

    @Override
    public String getPhase() {
        return phase;
    }

    @Override
    public String getPhaseStatus() {
        return phaseStatus;
    }

    @Override
    public Map<String, Object> getParameters() {
        return parameters;
    }

    @Override
    public Map<String, Object> getResults() {
        return results;
    }
}
