// Stand-in for the Rong Cloud IM kit (io.rong.imkit.IExtensionModule): a module that supplies the
// entries of the conversation screen's extension panel.
package io.rong.imkit;

import java.util.List;

import io.rong.imkit.plugin.IPluginModule;
import io.rong.imlib.model.Conversation;

public interface IExtensionModule {
    List<IPluginModule> getPluginModules(Conversation.ConversationType conversationType);
}
