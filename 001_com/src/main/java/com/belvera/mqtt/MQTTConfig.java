/*
 * Plain holder for the MQTT connection settings, with a getter and a setter per field and no
 * checks. Any value is kept as given, including null strings or a port of 0. The topic filter
 * array is stored and returned as the same reference, so later changes to that array are seen by
 * every reader.
 */
package com.belvera.mqtt;

/**
 * Connection settings handed to MQTTEngine.configureAndListen: the client id, the broker's address
 * and port, the optional credentials and the topic filters to subscribe to.
 */
public class MQTTConfig {

    private String id;
    private String brokerAddress;
    /**
     * No default is set, so an unset config reports port 0.
     */
    private int brokerPort;
    private String username;
    private String password;
    private String[] topicFilter;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getBrokerAddress() {
        return brokerAddress;
    }

    public void setBrokerAddress(String brokerAddress) {
        this.brokerAddress = brokerAddress;
    }

    public int getBrokerPort() {
        return brokerPort;
    }

    public void setBrokerPort(int brokerPort) {
        this.brokerPort = brokerPort;
    }

    public String getUsername() {
        return username;
    }

    public void setUsername(String username) {
        this.username = username;
    }

    public String getPassword() {
        return password;
    }

    public void setPassword(String password) {
        this.password = password;
    }

    public String[] getTopicFilter() {
        return topicFilter;
    }

    public void setTopicFilter(String[] topicFilter) {
        this.topicFilter = topicFilter;
    }

}
