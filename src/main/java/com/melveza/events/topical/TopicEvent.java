package com.melveza.events.topical;

import java.util.EventObject;
import java.util.Hashtable;

/**
 * An event routed by its topic key; what it tells is held in named properties.
 */
public class TopicEvent extends EventObject {
   private String topic;
   /**
    * Hashtable refuses null keys and values, so setProperty throws on either; getProperty of an
    * unset key returns null.
    */
   private Hashtable properties = new Hashtable();

   public TopicEvent(Object source, String topic) {
      super(source);
      this.topic = topic;
   }

   public String getTopic() {
      return topic;
   }

   public void setProperty(String key, Object value) {
      properties.put(key, value);
   }

   public Object getProperty(String key) {
      return properties.get(key);
   }
}
