/*
 * Every call throws IllegalArgumentException naming the work item, because the switch on node id
 * has only a default branch.
 */
package org.kie.kogito.examples.onboarding;

public class SetupHR_TaskModelFactory {


    public static org.kie.kogito.process.workitem.TaskModel from(org.kie.kogito.process.WorkItem workItem) {
        switch (workItem.getNodeId()) {

        default:
                throw new IllegalArgumentException("Invalid task name for work item " + workItem);
        }
    }
}
