/*
 * Wraps a BookContent pair (a primary and a secondary Node, their edge, attributes and info) so it
 * can be edited through Android data binding. Getters expose fields of the two nodes to bindings.
 * Each setter changes one field, resets that node's id to Node.INVALID_ID, rebuilds the edge
 * through invalidateEdge, and fires a property notification. notifyChange and
 * notifyPropertyChanged both forward every notification to the registered Listener objects.
 * getBookContent returns a new BookContent built from the edited state.
 */
package com.ralvomex.models.book.edit;

import androidx.databinding.BaseObservable;

import com.ralvomex.BR;
import com.ralvomex.models.book.BookContent;
import com.ralvomex.models.book.BookNodeAttributes;
import com.ralvomex.models.book.PairEntryOptionUtil;
import com.ralvomex.models.core.Edge;
import com.ralvomex.models.core.Language;
import com.ralvomex.models.core.Node;
import com.ralvomex.models.core.Type;

import java.io.Serializable;
import java.util.ArrayList;

public class EditableBookContent extends BaseObservable implements Serializable {
    public interface Listener{
        void onChange(EditableBookContent bc);
    }

    /**
     * Editing existing content builds a new BookContent from it and sets isNew to false; the long
     * constructor starts content for the given user id and sets isNew to true.
     */
    public EditableBookContent(BookContent bc){
        content = new BookContent(bc);
        isNew = false;
    }

    public EditableBookContent(long userId){
        content = new BookContent(userId);
        isNew = true;
    }

    /**
     * Because this field is transient, it is null after Java deserialization. addListener
     * recreates it, and the notify and remove methods treat null as having no listeners.
     */
    public transient ArrayList<Listener> listeners = new ArrayList<>();

    public BookContent content;

    public boolean isNew;

    public void addListener(Listener listener) {
        if(listeners == null)
            listeners = new ArrayList<>();

        // Every access locks on the list itself, and the notify methods keep that lock while they
        // call each listener.
        synchronized(listeners) {
            listeners.add(listener);
        }
    }

    public BookContent getBookContent() {
        return new BookContent(content);
    }

    /**
     * Bindings read these derived flags; the type setters send notifications for them whenever a
     * node's type changes.
     */
    public boolean getIsPrimaryImageNode() {
        return content.primary.isImageNode();
    }

    public boolean getIsPrimarySoundNode() {
        return content.primary.isSoundNode();
    }

    public boolean getIsPrimaryWritingNode() {
        return content.primary.isWritingNode();
    }

    public boolean getIsSecondaryImageNode() {
        return content.secondary.isImageNode();
    }

    public boolean getIsSecondarySoundNode() {
        return content.secondary.isSoundNode();
    }

    public boolean getIsSecondaryWritingNode() {
        return content.secondary.isWritingNode();
    }

    public Node getPrimary() {
        return content.primary;
    }

    public int getPrimaryLangId() {
        return content.primary.langId;
    }

    public String getPrimaryText() {
        return content.primary.text;
    }

    public int getPrimaryTypeId() {
        return content.primary.typeId;
    }

    public Node getSecondary() { return content.secondary; }

    public int getSecondaryLangId() {
        return content.secondary.langId;
    }

    public String getSecondaryText() {
        return content.secondary.text;
    }

    public int getSecondaryTypeId() {
        return content.secondary.typeId;
    }

    /**
     * Orders the edge endpoints by info.leftIsPrimary. For example, with primary id 5 and
     * secondary id 9, true gives left 5 and right 9, while false gives left 9 and right 5. The
     * edge id, info.edgeId and the edge's userId are then reset to unset values.
     */
    public void invalidateEdge(){
        if(content.info.leftIsPrimary){
            content.edge.left = content.primary.id;
            content.edge.right = content.secondary.id;
        }else {
            content.edge.left = content.secondary.id;
            content.edge.right = content.primary.id;
        }
        content.edge.id = Edge.INVALID_ID;
        content.info.edgeId = content.edge.id;
        content.edge.userId = -1;
    }

    public boolean isNew() {
        return isNew;
    }

    @Override
    public void notifyChange() {
        // Both overrides first let BaseObservable notify data binding and then call every Listener
        // with this object; listeners are not told which property changed.
        super.notifyChange();
        if(listeners == null) return;
        synchronized (listeners) {
            for (Listener l : listeners) {
                l.onChange(this);
            }
        }
    }

    @Override
    public void notifyPropertyChanged(int fieldId){
        super.notifyPropertyChanged(fieldId);
        if(listeners == null) return;
        synchronized (listeners) {
            for (Listener l : listeners) {
                l.onChange(this);
            }
        }
    }

    public void removeListener(Listener listener) {
        if(listeners == null) return;
        synchronized (listeners) {
            listeners.remove(listener);
        }
    }

    public void setPrimaryLangId(int value) {
        // Returns early for an unchanged value, so the node id is kept and no notification fires.
        if(content.primary.langId == value) return;
        content.primary.langId = value;
        content.primary.id = Node.INVALID_ID;
        invalidateEdge();
        notifyPropertyChanged(BR.primaryLangId);
    }

    public void setPrimaryNode(Node node){
        // Order matters: the type setter clears text and id, and each setter resets the id, so the
        // given node's id is assigned last. If the node matches the current one, the early returns
        // mean no notifications fire, but the id is still taken from the given node.
        setPrimaryTypeId(node.typeId);
        setPrimaryLangId(node.langId);
        setPrimaryText(node.text);
        content.primary.id = node.id;
    }

    public void setPrimaryText(String value) {
        // value must be non-null because equals is called on it.
        if(value.equals(content.primary.text)) return;
        content.primary.text = value;
        content.primary.id = Node.INVALID_ID;
        invalidateEdge();
        notifyPropertyChanged(BR.primaryText);
    }

    /**
     * Changing the type clears the text and id and forces image nodes to Language.ZXX_ID. It also
     * clears the primary choice-only option and notifies every binding that depends on type, text
     * or language, including the isPrimary flags.
     */
    public void setPrimaryTypeId(int value) {
        if(content.primary.typeId == value) return;
        content.primary.typeId = value;
        content.primary.id = Node.INVALID_ID;
        content.primary.text = "";
        if(value== Type.TYPE_ID_IMAGE)
            content.primary.langId = Language.ZXX_ID;
        content.info.options = PairEntryOptionUtil.INSTANCE.setPrimaryChoiceOnly(content.info.options, false);
        invalidateEdge();
        notifyPropertyChanged(BR.primaryTypeId);
        notifyPropertyChanged(BR.primaryText);
        notifyPropertyChanged(BR.isPrimaryImageNode);
        notifyPropertyChanged(BR.isPrimaryWritingNode);
        notifyPropertyChanged(BR.isPrimarySoundNode);
        notifyPropertyChanged(BR.primaryLangId);
    }

    public void setSecondaryLangId(int value) {
        if(content.secondary.langId == value) return;
        content.secondary.langId = value;
        content.secondary.id = Node.INVALID_ID;
        invalidateEdge();
        notifyPropertyChanged(BR.secondaryLangId);
    }

    /**
     * Uses the same order as setPrimaryNode: type, then language, then text, and finally the given
     * node's id, which the earlier setters would otherwise reset.
     */
    public void setSecondaryNode(Node node){
        setSecondaryTypeId(node.typeId);
        setSecondaryLangId(node.langId);
        setSecondaryText(node.text);
        content.secondary.id = node.id;
    }

    public void setSecondaryText(String value) {
        if(value.equals(content.secondary.text)) return;
        content.secondary.text = value;
        content.secondary.id = Node.INVALID_ID;
        invalidateEdge();
        notifyPropertyChanged(BR.secondaryText);
    }

    /**
     * Does for the secondary node what setPrimaryTypeId does for the primary, clearing the
     * secondary choice-only option instead.
     */
    public void setSecondaryTypeId(int value) {
        if(content.secondary.typeId == value) return;
        content.secondary.typeId = value;
        content.secondary.id = Node.INVALID_ID;
        content.secondary.text = "";
        if(value== Type.TYPE_ID_IMAGE)
            content.secondary.langId = Language.ZXX_ID;
        content.info.options = PairEntryOptionUtil.INSTANCE.setSecondaryChoiceOnly(content.info.options, false);
        invalidateEdge();
        notifyPropertyChanged(BR.secondaryText);
        notifyPropertyChanged(BR.secondaryTypeId);
        notifyPropertyChanged(BR.isSecondaryImageNode);
        notifyPropertyChanged(BR.isSecondaryWritingNode);
        notifyPropertyChanged(BR.isSecondarySoundNode);
        notifyPropertyChanged(BR.secondaryLangId);
    }

    public void swap(){
        // Swaps the nodes together with their attributes, passes the options through
        // PairEntryOptionUtil.swap, and then has invalidateEdge reorder the edge for the new
        // primary. One notifyChange refreshes all bindings, since any property may now be
        // different.
        Node n = content.primary;
        content.primary = content.secondary;
        content.secondary = n;
        BookNodeAttributes b = content.primaryAttributes;
        content.primaryAttributes = content.secondaryAttributes;
        content.secondaryAttributes = b;
        content.info.options = PairEntryOptionUtil.INSTANCE.swap(content.info.options);
        invalidateEdge();
        notifyChange();
    }
}
