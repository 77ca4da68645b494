/*
 * Supplies the Rong chat extension panel with this app's plugin list, returning the same fixed set
 * whatever conversation type is passed.
 */
package com.garviro.plus.project.boss.fragment.message.plugin;

import io.rong.imkit.DefaultExtensionModule;
import io.rong.imkit.plugin.IPluginModule;
import io.rong.imkit.plugin.ImagePlugin;
import io.rong.imlib.model.Conversation;

import java.util.ArrayList;
import java.util.List;

public class CustomExtensionModule extends DefaultExtensionModule {

  @Override
  public List<IPluginModule> getPluginModules(Conversation.ConversationType conversationType) {

    // A new list and new plugin objects are built on every call, so no plugin state is shared
    // between calls.
    List<IPluginModule> pluginModules = new ArrayList<>();

    InsuranceQuotePlugin insuranceQuotePlugin = new InsuranceQuotePlugin();// 保险报价
    WorkOrderPlugin workOrderPlugin = new WorkOrderPlugin();// 工单发送
    InspectionReportPlugin inspectionReportPlugin = new InspectionReportPlugin();// 车检报告
    VehicleAppraisalPlugin vehicleAppraisalPlugin = new VehicleAppraisalPlugin();// 车辆估价
    ImagePlugin imagePlugin = new ImagePlugin();// 相册
    MaintenanceRecommendPlugin maintenanceRecommendPlugin = new MaintenanceRecommendPlugin();// 保养推荐
    ViolationQueryPlugin violationQueryPlugin = new ViolationQueryPlugin();// 查违章

    // The returned list holds six plugins in add order: insurance quote, work order, vehicle
    // appraisal, the library ImagePlugin, maintenance recommendation and violation query.
    pluginModules.add(insuranceQuotePlugin);
    pluginModules.add(workOrderPlugin);
    pluginModules.add(vehicleAppraisalPlugin);
    pluginModules.add(imagePlugin);
    pluginModules.add(maintenanceRecommendPlugin);
    pluginModules.add(violationQueryPlugin);

    return pluginModules;
  }

}
