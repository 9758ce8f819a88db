/*
 * Injects the presenter into a CreateBroadcastActivity by writing the given ChatView straight into
 * its presenter field.
 */
package app.ui.broadcast;

import co.valmera.app.ui.common.chatV2.createBroadcast.CreateBroadcastActivity;

import dagger.MembersInjector;

public abstract class  ChatActivityInjector implements MembersInjector {

    
     
    public static void injectView(CreateBroadcastActivity CreateBroadcastActivity, ChatView ChatView2){
      CreateBroadcastActivity.presenter = ChatView2;
    }

  
}
